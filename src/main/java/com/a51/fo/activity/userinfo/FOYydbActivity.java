package com.a51.fo.activity.userinfo;

import android.os.Bundle;
import android.view.View;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.definedview.FOPopupMenu;
import com.a51.fo.fragment.yydb.FOYYDBFragment;

/**
 * Action-bar screen that sets a fixed title and shows the right button wired to a
 * FilterClickListener. It hosts an FOYYDBFragment created with this activity.
 */
public class FOYydbActivity extends FOBaseActionBarActivity {
    FOPopupMenu actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitleText("一元夺宝");
        // The right button is made visible here before its listener is attached.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new FilterClickListener(this));
        this.showFragment(new FOYYDBFragment(this));
    }
}
