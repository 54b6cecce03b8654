/*
 * Lists a user's photo albums in a grid. The user name and id come from the intent, and the title
 * is the user name plus a fixed suffix. MmApi.loadGroups is then called for that id with a
 * PhotoListCallback bound to this activity.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmApi;
import com.a51.fo.activity.base.FOBaseActivity;

import java.util.ArrayList;

public class FOUserPhotoActivity extends FOBaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private TextView titleText;
	private String userName;
	GridView photoGrid;
	String userId;
	/**
	 * Starts empty in onCreate; nothing else in this class fills it.
	 */
	ArrayList photoList;
	UserPhotoAdapter photoAdapter;
	int screenWidth;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			this.finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userphoto);
		userName = this.getIntent().getStringExtra("userName");
		userId = this.getIntent().getStringExtra("userId");
		DisplayMetrics dm = new DisplayMetrics();
		Display display = this.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// Width of the default display in pixels, read once at creation.
		screenWidth = dm.widthPixels;
		photoList = new ArrayList();
		photoGrid = (GridView) this.findViewById(R.id.gridView_photo);
		backButton = (Button) this.findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.title_text);
		// If the "userName" extra is missing, string concatenation puts "null" before the suffix.
		titleText.setText(userName + "的相册");
		// Issued last, after the grid and title views are bound.
		MmApi.loadGroups(userId, new PhotoListCallback(this));
	}

	/**
	 * Built at field initialisation with this activity, before onCreate.
	 */
	Handler handler13 = new PhotoHandler(this);
}
