/*
 * Screen that sets the detail-introduction title and hosts the detail pictures fragment, passing
 * itself to the fragment's constructor.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.yydb.FOYYDBDetailPicsFragment;

public class FOYydbDetailPicsActivity extends FOBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("一元夺宝-详情介绍");
        showFragment(new FOYYDBDetailPicsFragment(FOYydbDetailPicsActivity.this));
    }
}
