/*
 * Lists the user's games. onCreate wires the back button, registers a MyGamesBroadcastCallback
 * with FOGameBroadcast and calls loadGames, which runs MyGamesLoader on a fresh background thread.
 * Results come back to the UI through handler and MyGamesHandlerCallback, and onDestroy clears the
 * broadcast listener set in onCreate.
 */
package com.a51.fo.activity.gamebox;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameDao;
import com.a51.fo.receiver.FOGameBroadcast;

import java.util.ArrayList;

/**
 * 我的游戏
 */
public class FOMyGamesActivity extends FOBaseActivity {

	GameDao gameList;
	ArrayList games;

	ListView listView;
	TextView emptyView;

	/**
	 * Each call starts a new thread; because the loader runs off the UI thread, view changes have
	 * to travel through handler.
	 */
	final void loadGames() {
		new Thread(new MyGamesLoader(this)).start();
	}

	MyGamesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a51_game_mygame);
		
		TextView titleView = (TextView) findViewById(R.id.title);
		Button backButton = (Button) findViewById(R.id.back_button);
		listView = (ListView) findViewById(R.id.gamelist);
		emptyView = (TextView) findViewById(R.id.emptyview);
		titleView.setText("我的游戏");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MyGamesBackListener(this));
		FOGameBroadcast.setGameListener(new MyGamesBroadcastCallback(this));
		loadGames();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FOGameBroadcast.clearGameListener();
	}
	
	/**
	 * Created on the activity's own thread at field initialisation, so its callback runs on that
	 * thread's looper.
	 */
	Handler handler = new Handler(new MyGamesHandlerCallback(this));

}
