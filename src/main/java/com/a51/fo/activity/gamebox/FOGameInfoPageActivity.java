/*
 * Shows one game's detail page. onCreate reads the GameInfo passed under "51_game_box", shows only
 * the loading layout, and asks GameApi to load the details with a callback that holds this
 * activity. showGameInfo swaps the loading layout for the content, fills the text fields and adds
 * one screenshot tile per URL. bindActionButton then sets up the action button from the game
 * status and registers a broadcast listener for the game's package. showGameInfo must run before
 * bindActionButton, because it assigns actionView and progressBar, which bindActionButton uses.
 * onDestroy removes the listeners under the same tag string.
 */
package com.a51.fo.activity.gamebox;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameApi;
import com.a51.fo.game.GameInfo;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.receiver.FOGameBroadcast;

import java.util.ArrayList;

/**
 * 游戏信息
 */


public class FOGameInfoPageActivity extends FOBaseActivity {

	LinearLayout loadingLayout;
	RelativeLayout contentLayout;
	ScrollView scrollView;
	LinearLayout screenshotsLayout;
	TextView actionView;
	ProgressBar progressBar;

	int screenWidth;
	float density;
	GameInfo game;

	// 游戏信息加载完成后显示详情和截图
	static void showGameInfo(FOGameInfoPageActivity activity) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
		activity.scrollView.setVisibility(View.VISIBLE);
		activity.screenshotsLayout = (LinearLayout) activity.findViewById(R.id.game_info_screenshots);
		ImageView iconView = (ImageView) activity.findViewById(R.id.game_info_icon);
		TextView nameView = (TextView) activity.findViewById(R.id.game_info_name);
		TextView sizeView = (TextView) activity.findViewById(R.id.game_info_size);
		TextView descriptionView = (TextView) activity.findViewById(R.id.game_info_description);
		TextView typeView = (TextView) activity.findViewById(R.id.game_info_type);
		TextView versionView = (TextView) activity.findViewById(R.id.game_info_version);
		TextView updateTimeView = (TextView) activity.findViewById(R.id.game_info_update_time);
		TextView languageView = (TextView) activity.findViewById(R.id.game_info_language);
		TextView systemView = (TextView) activity.findViewById(R.id.game_info_system);
		activity.actionView = (TextView) activity.findViewById(R.id.action_button);
		activity.progressBar = (ProgressBar) activity.findViewById(R.id.game_info_progress);
		for (String url : (ArrayList<String>) activity.game.getScreenshots()) {
			LinearLayout layout = new LinearLayout(activity.getApplicationContext());
			// Each tile is half the screen wide. Its height is divided before it is multiplied: a
			// 1080 px screen gives 1080 / 6 = 180, times 5 = 900 px tall, by 540 px wide.
			layout.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth / 2, activity.screenWidth / 6 * 5));
			layout.setGravity(Gravity.CENTER);
			ImageView screenshotView = new ImageView(activity.getApplicationContext());
			// 20 dp is converted to pixels and rounded by adding 0.5 before the cast. At density 3
			// that is 60, so (1080 - 60) / 2 = 510 px wide. The height is 510 * 65 / 36 = 920 px
			// after integer truncation.
			int imageWidth = (activity.screenWidth - (int) (20.0F * activity.density + 0.5F)) / 2;
			int imageHeight = imageWidth * 65 / 36;
			screenshotView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
			ImageLoaderHelper.displayImage(url, screenshotView, activity.getApplicationContext(), null);
			layout.addView(screenshotView);
			activity.screenshotsLayout.addView(layout);
		}
		ImageLoaderHelper.displayImage(activity.game.getGameIcon(), iconView, currentActivity, null);
		nameView.setText(activity.game.getGameName());
		sizeView.setText("大小：" + activity.game.getGameSize() + "M");
		typeView.setText(activity.game.getGameType());
		versionView.setText(activity.game.getGameVersion());
		updateTimeView.setText(activity.game.getGameCategory());
		languageView.setText("中文");
		systemView.setText("安卓(Android2.1)以上");
		// The description is rendered as HTML markup, not plain text.
		descriptionView.setText(Html.fromHtml(activity.game.getGameDesc()));
	}

	// 根据游戏状态设置操作按钮，并监听状态变化
	static void bindActionButton(FOGameInfoPageActivity activity) {
		DownloadActionHandler actionHandler = new GameActionHandler(activity);
		// Status 5 is the value GameStatusCallback sets when it switches a game to the open
		// button. Status 4 only changes the label and binds no handler. Every other status gets
		// the download binding, tagged with this activity's name.
		if (activity.game.getGameStatus() == 5) {
			activity.actionView.setText("打开");
			actionHandler.bindOpenButton(activity.actionView, currentActivity, activity.game);
		} else if (activity.game.getGameStatus() == 4) {
			activity.actionView.setText("更新");
		} else {
			actionHandler.bindDownloadButton(activity.actionView, activity.progressBar, "FOGameInfoPageActivity",
					currentActivity, activity.game);
		}
		// The listener is keyed by package name and tag. onDestroy removes it with the same pair.
		FOGameBroadcast.addListener(activity.game.getGamePackage(), "FOGameInfoPageActivity",
				new GameStatusReceiver(activity, actionHandler));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_a51gamegeneral);
		
		// The intent must carry this extra. A missing game fails at the first getGameName call
		// below.
		game = (GameInfo) getIntent().getSerializableExtra("51_game_box");
		
		TextView titleView = (TextView) findViewById(R.id.title);
		Button backButton = (Button) findViewById(R.id.back_button);
		
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		
		titleView.setText(game.getGameName());
		backButton.setVisibility(View.VISIBLE);
		
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		backButton.setOnClickListener(new GameInfoBackListener(this));
		GameApi.loadGameInfo(game.getGameId(), new GameInfoLoadCallback(this));
		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both removals use the literal tag "FOGameInfoPageActivity". The tag must stay identical
		// to the one passed in bindActionButton, or the listeners will not be removed.
		DownloadHandler.removeListener(game.getGameDownloadUrl(), "FOGameInfoPageActivity");
		FOGameBroadcast.removeListener(game.getGamePackage(), "FOGameInfoPageActivity");
	}
	
}
