/*
 * Award screen that reads a serialized LotteryItem from the launching intent under the "yydb" key
 * and picks which award fragment to show from the item's type.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.fragment.yydb.FOYYDBAwardCardFragment;
import com.a51.fo.fragment.yydb.FOYYDBAwardFragment;

public class FOYydbAwardActivity extends FOBaseActionBarActivity {
    private LotteryItem award;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        award = (LotteryItem) getIntent().getSerializableExtra("yydb");
        setTitleText("一元夺宝-领奖");
        // Types 2 and 4 share the plain award fragment and type 3 uses the card fragment; for
        // example, an item of type 4 gets FOYYDBAwardFragment.
        if (award.getType() == 2 || award.getType() == 4) {
            fragment = new FOYYDBAwardFragment(FOYydbAwardActivity.this, award);
        } else if (award.getType() == 3) {
            fragment = new FOYYDBAwardCardFragment(FOYydbAwardActivity.this, award);
        }
        showFragment(fragment);
    }
}
