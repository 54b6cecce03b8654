/*
 * Detail screen that shows the detail fragment under a fixed title and calls AppCleaner.clear()
 * when the activity is destroyed.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.yydb.FOYYDBDetailFragment;
import com.a51.fo.helper.AppCleaner;

public class FOYydbDetailActivity extends FOBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("一元夺宝-详情");
        showFragment(new FOYYDBDetailFragment(FOYydbDetailActivity.this));
    }

    @Override
    protected void onDestroy() {
        // The cleaner runs before the base class does its own teardown.
        AppCleaner.clear();
        super.onDestroy();
    }
}
