/*
 * Shows product pictures: it reads the "piclist" string list from the activity intent, adds one
 * ImageView per entry to pic_container, and loads each image through ImageLoaderHelper after
 * turning the entry into an image URL with StringUtil.toImageUrl.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a51.fo.R;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

import java.util.ArrayList;

public class FOYYDBDetailPicsFragment extends Fragment {

    private Context context;
    private LinearLayout picContainer;
    private int screenWidth;

    public FOYYDBDetailPicsFragment() {}

    @SuppressLint("ValidFragment")
    public FOYYDBDetailPicsFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yydb_detail_pictures, container, false);
        picContainer = (LinearLayout) root.findViewById(R.id.pic_container);

        ArrayList<String> list = getActivity().getIntent().getExtras().getStringArrayList("piclist");
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Covers the no-argument constructor, where context is still null.
        if (context == null) context = getActivity();
        // An empty list adds no images and returns the bare layout.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String src = StringUtil.toImageUrl(list.get(i).toString());
                ImageView iv = new ImageView(context);
                // FIT_XY with adjustViewBounds lets each view's bounds follow its image's aspect
                // ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setAdjustViewBounds(true);
                picContainer.addView(iv);
                ImageLoaderHelper.displayImage(src, iv, context, null);
            }
        }
        Logger.debug("fuck", new Object[0]);
        return root;
    }
}
