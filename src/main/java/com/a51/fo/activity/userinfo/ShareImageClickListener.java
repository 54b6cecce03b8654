/*
 * Item click handler for the share-image grid of FOYydbAddShareActivity. Both branches use
 * startActivityForResult, so the activity receives the outcome under request codes 10 and 20.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

final class ShareImageClickListener implements AdapterView.OnItemClickListener {
    final FOYydbAddShareActivity activity;

    ShareImageClickListener(FOYydbAddShareActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // the placeholder opens the picker, any other item opens the preview
        if ("000000".equals((String) adapterView.getItemAtPosition(index))) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this.activity);
            // The picker allows up to 4 photos, offers the camera, and reports back under request
            // code 10.
            intent.putExtra("MAX_COUNT", 4);
            intent.putExtra("SHOW_CAMERA", true);
            this.activity.startActivityForResult(intent, 10);
            return;
        }
        Intent intent2 = new Intent(this.activity, PhotoPagerActivity.class);
        // The preview starts at the tapped index over the whole selectedPhotos list and returns
        // under request code 20.
        intent2.putExtra("current_item", index);
        intent2.putExtra("photos", this.activity.selectedPhotos);
        this.activity.startActivityForResult(intent2, 20);
    }
}
