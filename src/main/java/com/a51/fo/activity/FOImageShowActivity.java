/*
 * Image viewer that reads a list of image URLs and a start position from the launching intent. It
 * builds a container sized from the screen width, holding an FOIndicatorView and a centred
 * progress spinner. Each URL is loaded into its own ImageView page, and the view opens on the
 * given position. If the intent has no URL list, the activity finishes at once. When the activity
 * is destroyed, it empties the image loader's memory and disk caches.
 */
package com.a51.fo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.definedview.FOIndicatorView;
import com.a51.fo.helper.ImageLoaderHelper;
import com.logging.core.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FOImageShowActivity extends FOBaseActivity {
	private FOIndicatorView indicatorView;
	private ArrayList imageUrls;
	private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WindowManager windowManager = getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager .getDefaultDisplay().getMetrics(metrics);
		// Width is the screen width minus 50dp. For example, a 1080px screen at density 3.0 gives
		// 1080 - 150 = 930px.
		final int w = metrics.widthPixels - (int) (50 * getResources().getDisplayMetrics().density);
		// Height is 4/3 of the full screen width, not of w: 1080 * 4 / 3 = 1440px. The
		// multiplication happens first, so the integer division loses no more than the final
		// remainder.
		final int h = (int) (metrics.widthPixels * 4/ 3);
        Intent extras = this.getIntent();
        imageUrls = extras.getStringArrayListExtra("com.a51.fo.show");
        if (imageUrls != null) {
            for (String s : (ArrayList<String>) imageUrls) {
			    Log.i("currenturl",s);
		    }
        }
        // Defaults to the first image when the intent carries no position.
        currentPosition = extras.getIntExtra("position", 0);
        if (imageUrls != null) {
            Logger.info("current"+imageUrls.get(currentPosition));
        }
        if (imageUrls != null) {
    		// The same params object sizes both the container and the indicator view.
    		RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(w, h);
    		RelativeLayout container =new RelativeLayout(this);
    		container.setLayoutParams(params);
    		container.setBackgroundResource(R.drawable.ic_empty);
            indicatorView = new FOIndicatorView(this);
            indicatorView.setLayoutParams(params);
            final ProgressBar progressBar = new ProgressBar(this);
            container.addView(indicatorView);
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams((int)(30 * getResources().getDisplayMetrics().density), (int)(30 * getResources().getDisplayMetrics().density));
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Added after the indicator view, so the spinner is drawn on top of it.
            container.addView(progressBar, progressParams);
            setContentView(container);
            for (String imageUrl : (ArrayList<String>) imageUrls) {
            	ImageView overallView = new ImageView(this);
            	overallView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            	// Every page's load listener gets the same single progress bar.
            	ImageLoaderHelper.displayImage(imageUrl, overallView, FOImageShowActivity.this, new ImageLoadProgressListener(FOImageShowActivity.this, progressBar));
            	indicatorView.addPage(overallView);
			}
            // All pages are added before setupPages runs. Only then are the start page set and the
            // show started.
            indicatorView.setupPages();
            indicatorView.setCurrentPage(currentPosition);
            indicatorView.startShow();
            indicatorView.setIndicatorListener(new ImageIndicatorListener(this));
		}
        else {
			finish();
		}
	}
    @Override
    protected void onDestroy() {
    	ImageLoader.getInstance().clearMemoryCache();
    // Because the disk cache is cleared too, reopening this screen has to fetch the images again.
    ImageLoader.getInstance().clearDiskCache(); 
    	super.onDestroy();
    }
}
