/*
 * Turns numbered messages from the activity's callbacks into UI updates on FOUserInfoAcitity. It
 * runs on the Looper of the thread that created it. Message 4 moves the pending friend list into
 * three parallel lists and rebuilds the album grid adapter. Message 5 shows the first entry of
 * tempList either as thumbnails or as text. Messages 3 and 6 call back into the activity, and 7 to
 * 10 set the love and follow flags along with the matching icon and text colour. Codes not listed
 * fall to default and do nothing.
 */
package com.a51.fo.activity.userinfo;

import com.a51.fo.R;
import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.a51.fo.account.GameItem;
import com.a51.fo.account.WeiboItem;
import com.a51.fo.helper.DensityUtil;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class UserInfoHandler extends Handler {

	final FOUserInfoAcitity activity;

	UserInfoHandler(FOUserInfoAcitity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 3:
			activity.showUserInfo();
			break;

		case 4:
			// Items are appended to the lists already held by the activity. thumbPaths gets the
			// URL, thumbUrls the nickname and albumList the title, keeping the three lists
			// index-aligned.
			if (activity.pendingList != null
					&& activity.pendingList.size() > 0) {
				activity.albumSection.setVisibility(View.VISIBLE);
				activity.albumDivider.setVisibility(View.VISIBLE);
				for (Iterator iterator = activity.pendingList.iterator(); iterator
						.hasNext();) {
					GameItem gameItem = (GameItem) iterator.next();
					String url = StringUtil.format(gameItem.getUrl());
					String nickname = StringUtil.format(gameItem.getNickname());
					activity.thumbPaths.add(url);
					activity.thumbUrls.add(nickname);
					activity.albumList.add(gameItem.getTitle());
				}

			} else {
				activity.albumSection.setVisibility(View.GONE);
				activity.albumDivider.setVisibility(View.GONE);
			}
			// keep at most seven entries
			if (activity.thumbPaths.size() >= 8
					&& activity.thumbUrls.size() >= 8) {
				// Entries are removed from the tail down to index 7 in all three lists, so lower
				// indices stay stable. For example, with 10 entries, indices 9, 8 and 7 are
				// removed and 7 remain.
				for (int i = -1 + activity.thumbPaths.size(); i >= 7; i--) {
					activity.thumbPaths.remove(i);
					activity.thumbUrls.remove(i);
					activity.albumList.remove(i);
				}

			}
			// A new adapter over the same lists is set each time. That adapter adds one trailing
			// cell, so seven photos give eight cells.
			activity.loader = new FriendPhotoAdapter(activity, activity,
					activity.thumbPaths, activity.thumbUrls);
			activity.albumGrid.setAdapter(activity.loader);
			break;

		case 5:
			// Only the first WeiboItem in tempList is displayed.
			if (activity.tempList != null && activity.tempList.size() > 0) {
				activity.photoDivider.setVisibility(View.VISIBLE);
				activity.newStateLayout.setVisibility(View.VISIBLE);
				activity.friendCountValue.setText((new StringBuilder())
						.append(activity.loadCount).toString());
				ArrayList arraylist = new ArrayList();
				if (((WeiboItem) activity.tempList.get(0)).getContextImages() != null
						&& ((WeiboItem) activity.tempList.get(0))
								.getContextImages().size() > 0) {
					activity.friendCountLabel.setVisibility(View.GONE);
					activity.statsRow.setVisibility(View.VISIBLE);
					// Collects the "photourl" value of each image map; the loop body is empty
					// because the add runs in the for-update clause.
					for (Iterator iterator1 = ((WeiboItem) activity.tempList
							.get(0)).getContextImages().iterator(); iterator1
							.hasNext(); arraylist.add(((HashMap) iterator1
							.next()).get("photourl")))
						;
					// Each URL gets a new 45 dp square ImageView with a 10 px left margin, loaded
					// through ImageLoaderHelper and appended to statsRow.
					for (int i = 0; i < arraylist.size(); i++) {
						ImageView imageView = new ImageView(activity);
						android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(
								DensityUtil.dp2px(45F), DensityUtil.dp2px(45F));
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						layoutparams.setMargins(10, 0, 0, 0);
						imageView.setLayoutParams(layoutparams);
						ImageLoaderHelper.displayImage((String) arraylist
								.get(i), imageView, activity, null);
						activity.statsRow.addView(imageView);
					}

				} else {
					activity.friendCountLabel
							.setText(((WeiboItem) activity.tempList.get(0))
									.getContextText());
					activity.friendCountLabel.setVisibility(View.VISIBLE);
					activity.statsRow.setVisibility(View.GONE);
				}
			} else {
				activity.newStateLayout.setVisibility(View.GONE);
				activity.photoDivider.setVisibility(View.GONE);
			}
			break;

		case 6:
			activity.loadUserInfo();
			break;

		// Messages 7 and 8 come from FollowStatusCallback and set loveSent with its icon. A text
		// colour of -1 is opaque white as an ARGB int.
		case 7:
			activity.loveSent = true;
			activity.avatarImage.setImageDrawable(activity.getResources()
					.getDrawable(R.mipmap.icon_loved));
			activity.loveText.setTextColor(0xffff0000);
			break;

		case 8:
			activity.loveSent = false;
			activity.avatarImage.setImageDrawable(activity.getResources()
					.getDrawable(R.mipmap.icon_unloved));
			activity.loveText.setTextColor(-1);
			break;

		// Messages 9 and 10 come from FriendStatusCallback and set followSent, the follow icon and
		// the label text.
		case 9:
			activity.followSent = true;
			activity.followImage.setImageDrawable(activity.getResources()
					.getDrawable(R.mipmap.icon_followed));
			activity.followText.setTextColor(0xffff0000);
			activity.followText.setText("\u5DF2\u52A0\u597D\u53CB");
			break;

		case 10:
			activity.followSent = false;
			activity.followImage.setImageDrawable(activity.getResources()
					.getDrawable(R.mipmap.icon_follow));
			activity.followText.setTextColor(-1);
			activity.followText.setText("\u6DFB\u52A0\u597D\u53CB");
			break;
		}
	}
}
