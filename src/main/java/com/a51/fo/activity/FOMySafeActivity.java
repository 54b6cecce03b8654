/*
 * Shows the account-security screen: it sets the title, creates a bind fragment and commits a
 * transaction that either shows that fragment or adds it to the main fragment container.
 */
package com.a51.fo.activity;

import android.os.Bundle;

import com.a51.fo.R;
import com.a51.fo.fragment.my.FOMyBindFragment;

public class FOMySafeActivity extends FOBaseActionBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("帐号安全");
        currentFragment = new FOMyBindFragment();
        if (currentFragment.isAdded()) {
            fragmentManager.beginTransaction().show(currentFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.main_fragment_layout, currentFragment).commit();
        }
    }
}
