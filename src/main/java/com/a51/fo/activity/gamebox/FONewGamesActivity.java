/*
 * Shows new games in a grid that is loaded page by page. onCreate requests page 1 with a
 * NewGamesPageLoader and attaches a NewGamesScrollListener, which asks for the next page when
 * scrolling stops on the last item. The scroll listener and page callbacks share the fields
 * currentPage, totalPages and loading, and UI updates go through handler to
 * NewGamesHandlerCallback. onDestroy walks the loaded games and removes listeners keyed by each
 * game's download URL and package.
 */
package com.a51.fo.activity.gamebox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameApi;
import com.a51.fo.game.GameInfo;
import com.a51.fo.receiver.FOGameBroadcast;

import java.util.ArrayList;

/**
 * 新游列表，分页从网络加载
 */
public class FONewGamesActivity extends FOBaseActivity {
    private Context context;
	GridView gameGrid;
	LinearLayout loadingLayout;

	/**
	 * Raw list of GameInfo; NewGamesPageCallback appends each later page with addAll, so it must
	 * be non-null before a second page arrives.
	 */
	ArrayList games;
	NewGamesAdapter adapter;
	/**
	 * Last page number loaded; the scroll listener asks for currentPage + 1 only while this is
	 * below totalPages.
	 */
	int currentPage;
	int totalPages;
	/**
	 * 0 means idle and 1 means a page request is in flight; the flag stops a second scroll stop
	 * from firing a duplicate request.
	 */
	int loading = 0;
	
	/**
	 * Android creates activities through this no-argument constructor.
	 */
	public FONewGamesActivity() {
	}
	
	@SuppressLint("ValidFragment")
    public FONewGamesActivity(Context context) {
	    this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a51_game_newgame);

		TextView titleView = (TextView) findViewById(R.id.title);
		Button backButton = (Button) findViewById(R.id.back_button);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		gameGrid = (GridView) findViewById(R.id.a51_gamegrid);
		titleView.setText("新游");
		backButton.setVisibility(View.VISIBLE);

		loadingLayout.setVisibility(View.VISIBLE);
		gameGrid.setVisibility(View.GONE);
		backButton.setOnClickListener(new NewGamesBackListener(this));
		GameApi.loadGamePage(1, new NewGamesPageLoader(this));
		gameGrid.setOnScrollListener(new NewGamesScrollListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// If no page ever loaded there are no listeners to remove.
		if (games == null) {
			return;
		}
		// Unchecked cast: every element is treated as GameInfo.
		for (GameInfo gameInfo : (ArrayList<GameInfo>) games) {
			DownloadHandler.removeListener(gameInfo.getGameDownloadUrl(), "FOGameInfoPageActivity");
			FOGameBroadcast.removeListener(gameInfo.getGamePackage(), "FOGameInfoPageActivity");
		}
	}

	Handler handler = new Handler(new NewGamesHandlerCallback(this));

}
