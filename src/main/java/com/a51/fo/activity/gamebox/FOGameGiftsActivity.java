/*
 * Shows a grid of gift packs loaded from the network. onCreate shows the loading layout, hides the
 * grid and starts GameApi.loadGiftApps with a GiftsLoadCallback. Message code 1 on handler then
 * makes GiftsHandlerCallback swap the loading layout for the grid and bind a GiftsAdapter over the
 * gifts list.
 */
package com.a51.fo.activity.gamebox;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameApi;

import java.util.ArrayList;

/**
 * 礼包列表，从网络加载
 */
public class FOGameGiftsActivity extends FOBaseActivity {

	GridView giftGrid;
	LinearLayout loadingLayout;

	/**
	 * Raw list that is handed to GiftsAdapter when message 1 arrives; the adapter reads its
	 * elements as GameItem.
	 */
	ArrayList gifts;
	GiftsAdapter adapter;

	private int screenWidth;
	private float density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a51_game_gifts);

		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		density = getResources().getDisplayMetrics().density;

		TextView titleView = (TextView) findViewById(R.id.title);
		Button backButton = (Button) findViewById(R.id.back_button);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		giftGrid = (GridView) findViewById(R.id.a51_giftgrid);
		titleView.setText("礼包列表");
		backButton.setVisibility(View.VISIBLE);
		// The loading layout stays up and the grid stays gone until message code 1 swaps them.
		loadingLayout.setVisibility(View.VISIBLE);
		giftGrid.setVisibility(View.GONE);
		backButton.setOnClickListener(new GiftsBackListener(this));
		GameApi.loadGiftApps(new GiftsLoadCallback(this));

	}

	/**
	 * Built during field initialisation, before onCreate, so it exists before the gift load
	 * starts; the Handler(Callback) form binds it to the looper of the thread that creates the
	 * activity.
	 */
	Handler handler = new Handler(new GiftsHandlerCallback(this));

}
