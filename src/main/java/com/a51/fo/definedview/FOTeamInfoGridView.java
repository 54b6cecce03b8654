package com.a51.fo.definedview;

import android.content.Context;
import android.util.AttributeSet;

/** Non-scrolling grid of the profile page (friends, album). */
public class FOTeamInfoGridView extends FOGridView {
    public FOTeamInfoGridView(Context context) {
        this(context, null);
    }

    public FOTeamInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
