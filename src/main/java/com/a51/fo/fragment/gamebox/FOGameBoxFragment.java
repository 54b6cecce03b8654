/*
 * Game box screen. onCreateView inflates the layout, stores its views in package-visible fields,
 * sets up the pull-to-refresh header and starts the first load. loadData resets download state and
 * requests the index through GameListCallback. The views, data lists and adapters are shared with
 * the helper classes in this package. Posts to messageHandler are handled by
 * GameBoxHandlerCallback, which shows the loaded content in stages.
 */
package com.a51.fo.fragment.gamebox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.a51.fo.R;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameApi;
import com.a51.fo.definedview.FOGridView;
import com.a51.fo.definedview.FOIndicatorView;
import com.a51.fo.definedview.FOLoadingHeaderView;
import com.a51.fo.receiver.FODownloadBroadcast;
import com.a51.fo.receiver.FOGameBroadcast;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;

/**
 * Lint flags a fragment with a non-default constructor because the system recreates fragments with
 * the no-argument one, and any context passed to the constructor is lost. onCreateView covers that
 * case by falling back to the activity.
 */
@SuppressLint("ValidFragment")
public class FOGameBoxFragment extends Fragment
{
	int screenWidth;
	private float density;
	String category;
	private int loadedCount = 0;

	/**
	 * Raw lists filled outside this class: banners is indexed by tap position in EyeClickListener,
	 * hotGames and allGames back GameAdapter instances, and news backs NewsAdapter.
	 */
	ArrayList banners, hotGames, allGames, news;

	int totalGameCount = 0;

	View loadingView;

	int currentPage;
	int pageCount;
	FOIndicatorView indicator;

	LayoutInflater inflater;

	PtrFrameLayout refreshLayout;
	LinearLayout gameListPanel, allGamesPanel, newsPanel;
	LinearLayout newGamesButton, myGamesButton, giftsButton;
	ScrollView scrollView;
	RelativeLayout indicatorContainer;
	FOGridView hotGrid, allGamesGrid, newsGrid;
	GameAdapter allGamesAdapter;
	NewsAdapter newsAdapter;

	/**
	 * Handler(Callback) binds to the looper of the thread that builds the fragment, so
	 * construction must happen on a thread that has one. Messages go to GameBoxHandlerCallback.
	 */
	Handler messageHandler = new Handler(new GameBoxHandlerCallback(this));

	com.panxw.android.imageindicator.a_2 indicatorHelper;
	Context context;
	
	/**
	 * Used when the system recreates the fragment; context and inflater stay null until
	 * onCreateView fills them.
	 */
	public FOGameBoxFragment()
	{

	}

	public FOGameBoxFragment(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Clears state held by DownloadHandler, FOGameBroadcast and FODownloadBroadcast before
	 * requesting the index, so the request starts from that cleared state.
	 */
	final void loadData()
	{
		DownloadHandler.clearAll();
		FOGameBroadcast.reset();
		FODownloadBroadcast.clearDownloads();
		GameApi.loadIndex(new GameListCallback(this));
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Covers the no-argument constructor, where no context was supplied.
		if (context == null)
		{
			context = getActivity();
			this.inflater = LayoutInflater.from(context);
		}
		// Inflates with the parameter, not the field, so this works even before the field is set.
		View mainView = inflater.inflate(R.layout.fo_game_main_hot, container, false);

		WindowManager windowMgr = getActivity().getWindowManager();

		DisplayMetrics displayMetrics = new DisplayMetrics();

		windowMgr.getDefaultDisplay().getMetrics(displayMetrics);

		// Pixel width of the default display, stored for layout code elsewhere; density is the
		// resource scale factor, for example 2.0 on a screen where 1 dp is 2 px.
		screenWidth = displayMetrics.widthPixels;

		density = context.getResources().getDisplayMetrics().density;

		mainView.findViewById(R.id.fragment_game_hot_list_title);

		refreshLayout = (PtrFrameLayout) mainView.findViewById(R.id.fragment_game_main_frame);

		gameListPanel = (LinearLayout) mainView.findViewById(R.id.fragment_game_main_down);

		allGamesPanel = (LinearLayout) mainView.findViewById(R.id.fragment_game_all_down);

		newsPanel = (LinearLayout) mainView.findViewById(R.id.fragment_game_news_down);


		scrollView = (ScrollView) mainView.findViewById(R.id.fragment_game_main_scrollview);

		indicatorContainer = (RelativeLayout) mainView.findViewById(R.id.fragment_game_main_fl);

		newGamesButton = (LinearLayout) mainView.findViewById(R.id.fragment_game_main_header_new_layout);

		myGamesButton = (LinearLayout) mainView.findViewById(R.id.fragment_game_main_header_my_layout);

		giftsButton = (LinearLayout) mainView.findViewById(R.id.fragment_game_main_giftbag_layout);

		hotGrid = (FOGridView) mainView.findViewById(R.id.fragment_game_main_gridview);

		allGamesGrid = (FOGridView) mainView.findViewById(R.id.fragment_game_all_gridview);

		newsGrid = (FOGridView) mainView.findViewById(R.id.fragment_game_news_gridview);

		// Starts on the loading panel with the content hidden; handler message 1 swaps the two
		// once data arrives.
		gameListPanel.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);

		// 自定义下拉刷新
		final FOLoadingHeaderView header = new FOLoadingHeaderView(context);

		// The pull feels 1.7 times as stiff, and a refresh triggers once the pull reaches 1.2
		// times the header height. setPullToRefresh(false) means the refresh fires on release
		// rather than during the pull. The header stays visible while refreshing and closes over
		// 1000 ms.
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		refreshLayout.setHeaderView((View) header);
		// The header is registered both as the view and as the UI handler, so it receives the
		// pull-state callbacks that drive its animation.
		refreshLayout.addPtrUIHandler((PtrUIHandler) header);
		refreshLayout.setPtrHandler(new RefreshHandler(this));
		// Shows the refreshing header at once; loadData below issues the actual request.
		refreshLayout.autoRefresh();

		loadData();
		

		// Handler message 2 hides this view once the all-games data is shown.
		loadingView = mainView.findViewById(R.id.fragment_game_loadingview);
		
		scrollView.smoothScrollTo(0, 0);

		return mainView;
	}
}
