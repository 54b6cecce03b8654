/*
 * Adapter that lays out friends as a grid of cells one third of the screen wide, each showing an
 * avatar, a nickname and three badge icons. getView reuses a cell's FriendViewHolder through the
 * view tag and builds the badge list from the MmInfo fields. It then hands the avatar URL to
 * ImageLoaderHelper with a FriendImageLoadListener that tracks the load in the fragment's
 * itemsCache.
 */
package com.a51.fo.fragment;

import com.a51.fo.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.a51.fo.account.MmInfo;
import com.a51.fo.helper.ImageLoaderHelper;

final class FriendListAdapter extends BaseAdapter {
	/**
	 * The adapter holds the caller's list by reference, so edits to it appear only after the
	 * adapter is told its data changed.
	 */
	private List items;
	final FOFriendFragment fragment;

	public FriendListAdapter(FOFriendFragment fragmen0,List list) {
		this.fragment = fragmen0;
		items = list;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return (MmInfo)items.get(i);
	}

	/**
	 * The position doubles as the id, so ids are not stable across reordering.
	 */
	public final long getItemId(int i) {
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		Object viewholder1;
		String s = "";
		MmInfo mminfo1;
		String s1;
		int j;
		int k;
		int l;
		ArrayList arraylist;
		// A new cell is built only when there is none to recycle. Its width is screenWidth/3 and
		// its height 4/3 of that, so a 1080-pixel screen gives 360 by 480.
		if(view == null) {
			viewholder1 = new FriendViewHolder(fragment, (byte) 0);
			int l1 = fragment.screenWidth / 3;
			view = fragment.inflater.inflate(R.layout.item_friend_list, null);
			android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(l1, l1 * 4 / 3);
			view.setLayoutParams(layoutparams);
			FriendViewHolder a1 = (FriendViewHolder) viewholder1;
			a1.avatarView = (ImageView)view.findViewById(R.id.friend_avatar);
			a1.firstIconView = (ImageView)view.findViewById(R.id.friend_icon1);
			a1.secondIconView = (ImageView)view.findViewById(R.id.friend_icon2);
			a1.thirdIconView = (ImageView)view.findViewById(R.id.friend_icon3);
			a1.descView = (TextView)view.findViewById(R.id.friend_desc);
			view.setTag(viewholder1);
		} else {
			viewholder1 = (FriendViewHolder)view.getTag();
		}
		mminfo1 = (MmInfo)(items.get(i));
		s1 = mminfo1.getNickname();
		// A nickname of the literal text "false" is shown as empty, because s still holds "" at
		// this point.
		if("false".equals(s1)) {
			s1 = s;
		}
		s = mminfo1.getPicture();
		j = mminfo1.getVconfirm();
		k = mminfo1.getNear();
		l = mminfo1.getCharm();
		// Badges are added in this order: charm above 1000, unverified when vconfirm is not 1,
		// nearby when near is 1. For example, charm 1500, vconfirm 1 and near 1 give [charm, near,
		// empty].
		arraylist = new ArrayList();
		if(l > 1000) {
			arraylist.add(R.drawable.icon_badge_charm);
		}
		if(j != 1) {
			arraylist.add(R.drawable.icon_badge_unverified);
		}
		if(k == 1) {
			arraylist.add(R.drawable.icon_badge_near);
		}
		// Pad the three badge slots with the placeholder icon
		while(arraylist.size() < 3) { 
			arraylist.add(R.drawable.icon_badge_empty);
		}
		// Each badge slot is filled only if its view was found in the layout; the break just skips
		// the third slot.
		if(viewholder1 != null) {
label0:
			{
				if(((FriendViewHolder) (viewholder1)).firstIconView != null) {
					((FriendViewHolder) (viewholder1)).firstIconView.setImageResource(((Integer) (arraylist.get(0))).intValue());
				}
				if(((FriendViewHolder) (viewholder1)).secondIconView != null) {
					((FriendViewHolder) (viewholder1)).secondIconView.setImageResource(((Integer) (arraylist.get(1))).intValue());
				}
				if(((FriendViewHolder) (viewholder1)).thirdIconView == null) {
					break label0;
				}
				((FriendViewHolder) (viewholder1)).thirdIconView.setImageResource(((Integer) (arraylist.get(2))).intValue());
			}
		}
		ImageLoaderHelper.displayImage(s, ((FriendViewHolder)viewholder1).avatarView, fragment.context, new FriendImageLoadListener(this,((FriendViewHolder)viewholder1)));
		((FriendViewHolder)viewholder1).descView.setText(s1);
		return view;
	}
}
