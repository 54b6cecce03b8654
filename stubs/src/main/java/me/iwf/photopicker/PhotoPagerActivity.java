// Stand-in for donglua PhotoPicker's PhotoPagerActivity: shows the "photos" list from "current_item" one at a time
// (tap for the next), "删除" drops the shown one, "完成" or back returns the rest in the SELECTED_PHOTOS extra.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {
    final ArrayList<String> photos = new ArrayList<String>();
    int current;
    ImageView image;
    Button done;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<?> given = (ArrayList<?>) getIntent().getSerializableExtra("photos");
        if (given != null) for (Object p : given) if (p != null && !"000000".equals(p)) photos.add(p.toString());
        current = getIntent().getIntExtra("current_item", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (current < photos.size()) photos.remove(current);
                show();
            }
        });
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onBackPressed(); }
        });
        bar.addView(delete);
        bar.addView(done);
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the image moves to the next photo and wraps back to the first after the
                // last. In this stub a tap is the only way to change photos, unlike the library,
                // which changes them by swiping in a ViewPager.
                if (!photos.isEmpty()) current = (current + 1) % photos.size();
                show();
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show();
    }

    void show() {
        if (current >= photos.size()) current = Math.max(0, photos.size() - 1);
        done.setText("完成(" + (photos.isEmpty() ? 0 : current + 1) + "/" + photos.size() + ")");
        if (photos.isEmpty()) image.setImageDrawable(null);
        else Glide.with(getApplicationContext()).load(photos.get(current)).into(image);
    }

    @Override public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, photos));
        finish();
    }
}
