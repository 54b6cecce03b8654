/*
 * Main-thread handler that updates the personal home page from message codes. Code 3 shows the
 * profile nickname and puts an album and friends grid adapter on the list. Code 4 builds the
 * comments adapter, code 5 refreshes it and hides the footer, and code 6 shows the expand text.
 * Codes 3, 4 and 6 hide the empty stub, and unknown codes are ignored.
 */
package com.a51.fo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.a51.fo.helper.ImageGridAdapter;
import com.a51.fo.helper.ItemAdapter;

final class PersonalHomeHandler extends Handler {

    final FOPersonalHomePageActivity activity;
    PersonalHomeHandler(FOPersonalHomePageActivity activity){
        this.activity=activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.title.setText(activity.profile.getNickname());
                activity.expandText.setVisibility(View.GONE);
                activity.emptyStub.setVisibility(View.GONE);

                // This ImageGridAdapter is the helper-package class, built from the profile,
                // albums and friends.
                activity.rightAdapter = new ImageGridAdapter(activity.profile,activity,  activity.albums,activity.friends);
                activity.listView.setAdapter(activity.rightAdapter);
                break;
            case 4:
                activity.expandText.setVisibility(View.GONE);
                activity.emptyStub.setVisibility(View.GONE);
                // leftAdapter is created here over the comments list, and code 5 later depends on
                // it existing.
                activity.leftAdapter = new ItemAdapter(activity.comments,activity);
                break;
            case 5:
                activity.leftAdapter.notifyDataSetChanged();
                activity.expandText.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.GONE);
                break;
            case 6:
                activity.expandText.setVisibility(View.VISIBLE);
                activity.footerLayout.setVisibility(View.GONE);
                activity.emptyStub.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
