/*
 * When the first half of a flip on loveLayout ends, it puts the icon_loved drawable in the given
 * image view and turns the text red. It then starts a FlipAnimation from 270 to 360 degrees on
 * loveLayout, using the activity's centre, depth and duration, so the updated face rotates back
 * into view. The text content itself is left unchanged.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.helper.FlipAnimation;

final class UnfollowAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	final ImageView image;
	final TextView text;
	final FOUserInfoAcitity activity;

	UnfollowAnimationListener(FOUserInfoAcitity activity2, ImageView imageView,
			TextView textView) {
		super();
		activity = activity2;
		image = imageView;
		text = textView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		image.setImageDrawable(activity.getResources().getDrawable(
				R.mipmap.icon_loved));
		text.setTextColor(0xffff0000);
		FlipAnimation flipAnimation = new FlipAnimation(270F, 360F,
				activity.centerX, activity.centerY, activity.animDepth, false);
		flipAnimation.setDuration(activity.animDuration);
		// setFillAfter keeps the final transform in place once the rotation completes.
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new DecelerateInterpolator());
		activity.loveLayout.startAnimation(flipAnimation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
