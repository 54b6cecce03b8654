/*
 * Screen for writing a share post with a description and a grid of photos. A zero or missing
 * "yydb" extra asks the activity to finish. The selected photo list always ends with one "000000"
 * entry, which the ShareImageAdapter receives along with the paths. Results for request codes 10
 * and 20 supply a SELECTED_PHOTOS list, which rebuilds the grid through showPhotos.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.util.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;

public class FOYydbAddShareActivity extends FOBaseActivity {
    protected Button cancelButton;
    protected TextView titleText;
    protected Button submitButton;
    private ShareImageAdapter photoAdapter;
    private GridView photoGrid;
    EditText descriptionEdit;
    ArrayList selectedPhotos = new ArrayList();
    private String tag = FOYydbAddShareActivity.class.getSimpleName();
    int yydbType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yydb_addshare);
        yydbType = getIntent().getIntExtra("yydb", 0);
        // finish() only schedules closing, so the rest of onCreate still runs and binds the views.
        if (yydbType == 0)
            finish();
        cancelButton = (Button) this.findViewById(R.id.button_cancel);
        submitButton = (Button) this.findViewById(R.id.button_fabu);
        titleText = (TextView) this.findViewById(R.id.text_miniblog_title);
        titleText.setText("晒单");
        submitButton.setText("提交");
        submitButton.setBackgroundResource(R.drawable.button_yydb_add_share_submit_selector);
        cancelButton.setOnClickListener(new CloseClickListener(this));
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        photoGrid = (GridView) this.findViewById(R.id.gridView_share_photo);
        descriptionEdit = (EditText) this.findViewById(R.id.edit_description);

        // Both operands are ints, so the division truncates before widening to float. For example,
        // 1080 / 480 gives 2, which the check below raises to 3 columns.
        float displayWidth = this.getResources().getDisplayMetrics().widthPixels
                / this.getResources().getDisplayMetrics().densityDpi;
        int count = (int) displayWidth;
        if (count < 3)
            count = 3;
        photoGrid.setNumColumns(count);
        photoGrid.setOnItemClickListener(new ShareImageClickListener(this));

        // The grid starts with just this entry, so it shows one cell before any photos are picked.
        selectedPhotos.add("000000");
        photoAdapter = new ShareImageAdapter(this, selectedPhotos);
        photoGrid.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result with no intent rebuilds the grid with only the trailing entry.
            if (data == null) {
                showPhotos(new ArrayList());
            } else {
                switch (requestCode) {
                    case 10:
                        ArrayList paizhao = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // Assumes the extra is present; a missing list would fail on toString().
                        Logger.log(paizhao.toString(), new Object[0]);
                        showPhotos(paizhao);
                        break;
                    case 20:
                        ArrayList selected4 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Logger.log(selected4.toString(), new Object[0]);
                        showPhotos(selected4);
                        break;
                }
            }
        }
    }

    /**
     * Replaces the current selection with the given paths. The caller's list is modified in place:
     * one "000000" is removed if present and one is appended. For example, [a, 000000, b] becomes
     * [a, b, 000000]. A new adapter is set each time instead of notifying the old one.
     */
    private void showPhotos(ArrayList photos) {
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            selectedPhotos.clear();
        }
        if (photos.contains("000000"))
            photos.remove("000000");
        photos.add("000000");
        selectedPhotos.addAll(photos);
        photoAdapter = new ShareImageAdapter(FOYydbAddShareActivity.this,
                selectedPhotos);
        photoGrid.setAdapter(photoAdapter);
        try {
            // The JSONArray is built only to log the selection; its failures are printed and
            // ignored.
            JSONArray array = new JSONArray(selectedPhotos);
            Logger.log(array.toString(), new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
