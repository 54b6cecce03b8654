/*
 * Opens the full-screen image viewer when a grid cell is tapped. It passes the adapter's large and
 * small image lists as string-list extras, plus the tapped index under "position", so the viewer
 * can start at that image.
 */
package com.a51.fo.helper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.FOImageShowActivity;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

	final ImageGridAdapter adapter;

	GridItemClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(adapter.context, FOImageShowActivity.class);
		intent.putStringArrayListExtra("com.a51.fo.show",
				adapter.images);
		intent.putStringArrayListExtra("com.a51.fo.showSmall",
				adapter.smallImages);

		intent.putExtra("position", position);

		adapter.context.startActivity(intent);
	}
}
