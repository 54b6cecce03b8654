/*
 * Fills FOPersonalHomePageActivity from a fetched MmInfo profile. It stores the profile, copies
 * small and big photo URLs into albums and friends, and loads the face and background images. It
 * then sends 3 to handler4; on failure it toasts a fixed message and sends 6 instead.
 */
package com.a51.fo.activity;

import com.a51.fo.account.MmInfo;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.ToastUtil;

import java.util.ArrayList;

 final class PersonalHomeInfoCallback extends DataObserver {


    final  FOPersonalHomePageActivity activity;

    PersonalHomeInfoCallback(FOPersonalHomePageActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onItemChanged(boolean isSuccess, MmInfo profile) {
        if (isSuccess) {
            activity.profile = profile;

            ArrayList picIds = profile.getPhotoList();
            // A null photo list counts as zero photos, so the loop is skipped.
            int count = picIds != null ? picIds.size() : 0;
            for (int i = 0; i < count; i++) {
                String oilImage = profile.getSmallPhoto(i);
                String bigImage = profile.getBigPhoto(i);
                // Both lists receive entries at the same index i, so they stay paired. For
                // example, photo 2 lands at position 2 in each if both started empty.
                activity.albums.add(oilImage);
                activity.friends.add(bigImage);
            }

            ImageLoaderHelper.displayImage(profile.getFace(), activity.headImage,
                    activity,null);

            ImageLoaderHelper.displayImage(profile.getBackground(), activity.bgImage,
                    activity,null);
            // Reads the stored field, which was just set to profile; a score of exactly 1 relabels
            // the follow tab.
            if (activity.profile.getScore() == 1) {
                activity.followTab.setText("已加好友");
            }
            activity.handler4.sendEmptyMessage(3);
        } else {
            ToastUtil.showToast(activity, "获取数据失败");
            activity.handler4.sendEmptyMessage(6);
        }
    }
}
