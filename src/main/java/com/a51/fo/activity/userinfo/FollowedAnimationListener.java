/*
 * Finishes a two-stage flip of the activity's followLayout. When the first animation ends, it puts
 * the icon_followed drawable and the fixed label into the given views and turns the text red. It
 * then starts a FlipAnimation from 270 to 360 degrees, so the updated face turns back into view.
 * That animation reads its centre, depth and duration from the activity's fields at that moment.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.helper.FlipAnimation;

final class FollowedAnimationListener implements
		android.view.animation.Animation.AnimationListener {

	final ImageView image;
	final TextView text;
	final FOUserInfoAcitity activity;

	FollowedAnimationListener(FOUserInfoAcitity activity, ImageView imageView,
			TextView textView) {
		super();
		this.activity = activity;
		image = imageView;
		text = textView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The content is swapped before the second rotation starts, so the new icon and text are
		// what that rotation reveals.
		image.setImageDrawable(activity.getResources().getDrawable(
				R.mipmap.icon_followed));
		text.setText("\u5DF2\u52A0\u597D\u53CB");
		text.setTextColor(0xffff0000);
		FlipAnimation flipAnimation = new FlipAnimation(270F, 360F,
				activity.centerX, activity.centerY, activity.animDepth, false);
		flipAnimation.setDuration(activity.animDuration);
		// setFillAfter keeps the end transform applied after the animation finishes, so the layout
		// stays in its final pose.
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new DecelerateInterpolator());
		activity.followLayout.startAnimation(flipAnimation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
