/*
 * Bottom popup offering take-photo, pick-from-album and cancel. Any button dismisses it first. The
 * camera choice stores a timestamped file path in the fragment's tempPhotoPath and asks the camera
 * to write there, while the album choice opens the image picker. Both start for a result with
 * distinct request codes, so the fragment receives the chosen image.
 */
package com.a51.fo.fragment;

import com.a51.fo.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class PhotoPickPopup extends PopupWindow implements View.OnClickListener {
	View contentView;
	final FOMyFragment fragment;

	public PhotoPickPopup(FOMyFragment fragment, Context context) {
		super(fragment.context);
		this.fragment = fragment;
		this.contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popup_photo_pick, null);
		Button takePhotoButton = (Button) this.contentView.findViewById(R.id.popup_take_photo);
		Button pickFromAlbumButton = (Button) this.contentView.findViewById(R.id.popup_pick_album);
		((Button) this.contentView.findViewById(R.id.popup_cancel)).setOnClickListener(this);
		pickFromAlbumButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
		setContentView(this.contentView);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
		setWidth(-1);
		setHeight(-2);
		setFocusable(true);
		// Integer.MIN_VALUE as ARGB is half-transparent black, which dims what is behind the
		// panel.
		setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
		// Touches on the content view go to PopupTouchListener, which dismisses on a tap above the
		// panel.
		this.contentView.setOnTouchListener(new PopupTouchListener(this, fragment));
	}

	public void onClick(View view) {
		dismiss();
		Intent intent;
		// The cancel button matches no case, so the dismiss above is all it does.
		switch (view.getId()) {
			case R.id.popup_take_photo:
				intent = new Intent("android.media.action.IMAGE_CAPTURE");
				File destDir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/portal_file/take_photo/").toString());
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				// The name is timestamped to the second, so two shots in the same second share one
				// path and the later overwrites the earlier.
				this.fragment.tempPhotoPath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append("/portal_file/take_photo/").append(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())).append("_portal_Avatar_Image.jpg").toString();
				// "output" is the capture intent's extra for where the full-size image is saved.
				intent.putExtra("output", Uri.fromFile(new File(this.fragment.tempPhotoPath)));
				this.fragment.startActivityForResult(intent, 31111);
				break;
			case R.id.popup_pick_album:
				intent = new Intent("android.intent.action.PICK", null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				this.fragment.startActivityForResult(intent, 31112);
				break;
		}
	}
}
