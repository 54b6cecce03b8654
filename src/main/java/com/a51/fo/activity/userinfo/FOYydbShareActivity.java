/*
 * Screen that sets the share title and hosts the share fragment, passing itself to the fragment's
 * constructor.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.yydb.FOYYDBShareFragment;

public class FOYydbShareActivity extends FOBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("一元夺宝-晒单分享");
        showFragment(new FOYYDBShareFragment(FOYydbShareActivity.this));
    }
}
