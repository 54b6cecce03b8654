/*
 * Shows one photo group of a user as a grid. The user id, group id and group name come from the
 * launching intent, and the group name becomes the title. onCreate asks MmApi.loadGroupPhotos for
 * page 1 through a UserPhotoPageCallback. It then builds a TransferTask over the photoUrls and
 * photoPaths lists, with resize, compress, retry and the shared ImageCache. The Transfer made in
 * onCreate is released in onDestroy.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.Transfree.image.source.PathSource;
import com.a51.fo.Transfree.image.source.UrlSource;
import com.a51.fo.Transfree.transfer.Transfer;
import com.a51.fo.Transfree.transfer.TransferBuilder;
import com.a51.fo.Transfree.transfer.TransferTask;
import com.a51.fo.account.MmApi;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.cache.ImageCache;

import java.util.ArrayList;
import java.util.List;

public class FOUserDetailPhotoActivity extends FOBaseActivity implements
		View.OnClickListener {
	private Button backButton;
	private TextView titleText;
	GridView photoGrid;
	String userId;
	int groupId;
	private String groupName;
	PhotoGridAdapter adapter;
	/**
	 * The same list object is handed to the TransferBuilder as its paths in onCreate.
	 */
	ArrayList photoPaths;
	int screenWidth;
	protected Transfer transfer;
	protected TransferTask transferTask;
	ImageCache imageCache;
	/**
	 * The same list object is handed to the TransferBuilder as its urls in onCreate.
	 */
	ArrayList photoUrls;
	private View footerView;
	LinearLayout footerLayout;
	boolean loading = false;
	int pageIndex;
	int pageSize;
	List items = new ArrayList();
	List extraItems = new ArrayList();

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
		// Created before any view work, so onDestroy always has a Transfer to release once
		// onCreate has run.
		transfer = Transfer.create(this);
		setContentView(R.layout.activity_user_detail_photo);
		userId = this.getIntent().getStringExtra("userid");
		// Falls back to 0 when the extra is absent; the value is sent to loadGroupPhotos as a
		// string, so 0 becomes "0".
		groupId = this.getIntent().getIntExtra("groud_id", 0);
		groupName = this.getIntent().getStringExtra("groud_name");
		DisplayMetrics dm = new DisplayMetrics();
		Display display = this.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// Width of the default display in pixels, read once here.
		screenWidth = dm.widthPixels;
		backButton = (Button) this.findViewById(R.id.button_back);
		titleText = (TextView) this.findViewById(R.id.title_text);
		photoGrid = (GridView) this.findViewById(R.id.gridView_detail_photo);
		backButton.setOnClickListener(this);
		titleText.setText(groupName);
		// Inflated with no parent; footerLayout is then looked up inside this footer rather than
		// in the activity layout.
		footerView = LayoutInflater.from(this).inflate(
				R.layout.widget_list_footer, null);
		footerLayout = (LinearLayout) footerView.findViewById(R.id.llayout_loading_status);
		photoGrid.setOnScrollListener(new PhotoScrollListener(this));
		photoPaths = new ArrayList();
		photoUrls = new ArrayList();
		imageCache = ImageCache.getInstance(this.getApplicationContext());
		// Requests page 1 before the TransferTask exists, so the callback is handed this activity
		// rather than the task.
		MmApi.loadGroupPhotos(userId, String.valueOf(groupId), 1,
				new UserPhotoPageCallback(this));
		// Both lists are still empty here; the builder receives the list objects themselves.
		transferTask = new TransferBuilder().setUrls(photoUrls)
				.setPaths(photoPaths).useDefaults().enableResize()
				.enableCompress().addPathSource(new PathSource())
				.addUrlSource(new UrlSource()).setExtras(extraItems).enableRetry().setCache(imageCache)
				.build();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.transfer.release();
	}
	/**
	 * Walks the first count children the GridView currently holds, in child order. Each child must
	 * be a RelativeLayout whose first child is an ImageView. A count above getChildCount() yields
	 * a null container and a NullPointerException.
	 */
	public final List getImageViews(int count) {
		List imageViews = new ArrayList();
		for (int i = 0; i < count; i++) {
			RelativeLayout container = (RelativeLayout) (photoGrid
					.getChildAt(i));
			imageViews.add((ImageView) (container.getChildAt(0)));
		}
		return imageViews;
	}
	/**
	 * Built during field initialisation with this activity, before onCreate runs.
	 */
	Handler handler11 = new UserPhotoHandler(this);
}
