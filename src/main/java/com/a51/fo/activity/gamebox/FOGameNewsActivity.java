/*
 * Displays one news entry passed in the launching intent as a serialized GameDetail under the key
 * "gameNews". Thumbnail, category and language are set as plain text, and the tags string is
 * parsed as HTML with an HtmlImageGetter bound to the tags view for images.
 */
package com.a51.fo.activity.gamebox;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.game.GameDetail;
import com.a51.fo.helper.HtmlImageGetter;

/**
 * 新闻资讯
 */
public class FOGameNewsActivity extends FOBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.a51_game_news);
		
		GameDetail gameDetail = (GameDetail) getIntent().getSerializableExtra("gameNews");
		// Without the extra the activity finishes at once, and returning here keeps the getters
		// below from running on null.
		if (gameDetail == null) {
			finish();
			return;
		}
		
		TextView titleView = (TextView) findViewById(R.id.title);
		Button backButton = (Button) findViewById(R.id.back_button);
		titleView.setText("新闻资讯");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new NewsBackListener(this));
		
		TextView thumbnailView = (TextView) findViewById(R.id.a51_news_thumbnail);
		TextView categoryView = (TextView) findViewById(R.id.a51_news_category);
		TextView languageView = (TextView) findViewById(R.id.a51_news_language);
		TextView tagsView = (TextView) findViewById(R.id.a51_news_tags);
		thumbnailView.setText(gameDetail.getThumbnail());
		categoryView.setText(gameDetail.getCategory());
		languageView.setText(gameDetail.getLanguage());
		// The null tag handler means tags that Html does not know get no special handling.
		tagsView.setText(Html.fromHtml(gameDetail.getTags(), new HtmlImageGetter(currentActivity, tagsView, (byte) 0), null));
		
	}

}
