/*
 * Screen that hosts the "my" fragment, handing it an index read from the launching intent.
 */
package com.a51.fo.activity.userinfo;

import android.os.Bundle;

import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.yydb.FOYYDBMyFragment;

public class FOYydbMyActivity extends FOBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("一元夺宝-我的夺宝");
        // A missing extra falls back to 0; FilterItemClickListener puts the tapped list position
        // here.
        int index = getIntent().getIntExtra("index", 0);
        showFragment(new FOYYDBMyFragment(FOYydbMyActivity.this, index));
    }
}
