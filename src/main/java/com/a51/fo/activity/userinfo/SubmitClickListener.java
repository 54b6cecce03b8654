/*
 * On submit, checks that at least one real photo is chosen. It then uploads the photos and the
 * trimmed description under the activity's yydbType, and SubmitCallback reports the result.
 */
package com.a51.fo.activity.userinfo;

import android.view.View;

import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.f.treasure.TreasureGoodsApi;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.ArrayList;

final class SubmitClickListener implements View.OnClickListener {
    final FOYydbAddShareActivity activity;

    SubmitClickListener(FOYydbAddShareActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        Logger.debug("hehe", new Object[0]);
        // The clone is shallow, but removing the marker from it leaves the activity's list, which
        // the grid shows, unchanged.
        ArrayList<String> selectedPhotos = (ArrayList) this.activity.selectedPhotos.clone();
        // drop the add-photo placeholder entry
        if (selectedPhotos.contains("000000")) {
            // remove(Object) drops only the first occurrence of the marker.
            selectedPhotos.remove("000000");
        }
        // When only the marker was selected, the list is now empty, so the user is told to pick
        // images and no request is sent.
        if (selectedPhotos.size() <= 0) {
            ToastUtil.showError(FOBaseActivity.currentActivity, "请选择晒奖图片");
            return;
        }
        String content = this.activity.descriptionEdit.getText().toString().trim();
        ToastUtil.showLoading(FOBaseActivity.currentActivity, "提交中...");
        TreasureGoodsApi.uploadShareImages(this.activity.yydbType, selectedPhotos, content, new SubmitCallback(this));
    }
}
