/*
 * Screen that sets the participation-record title and hosts the join-record fragment, passing
 * itself to the fragment's constructor.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.yydb.FOYYDBJoinRecordFragment;

public class FOYydbJoinRecordActivity extends FOBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("一元夺宝-参与记录");
        showFragment(new FOYYDBJoinRecordFragment(FOYydbJoinRecordActivity.this));
    }

}
