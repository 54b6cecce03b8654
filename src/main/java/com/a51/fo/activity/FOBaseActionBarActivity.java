/*
 * Base activity that inflates a layout with a back button, a right button, a title and a fragment
 * container, and looks these views up in onCreate. Subclasses then set the title and place a
 * fragment in the container. A subclass may change layoutResId before calling super.onCreate, but
 * the new layout must keep these view ids. Otherwise findViewById returns null and the back-button
 * listener setup throws.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseFragmentActivity;

public class FOBaseActionBarActivity extends FOBaseFragmentActivity {
    protected Button backButton;
    protected Button rightButton;
    protected TextView titleView;
    protected RelativeLayout contentContainer;

    protected Fragment currentFragment;
    protected FragmentManager fragmentManager;
    protected int layoutResId =  R.layout.fo_base_actionbar_activity;

    /**
     * Call this only after onCreate, because fragmentManager is null until then. A fragment that
     * is already added is only recorded as current and is not added a second time.
     */
    protected final void showFragment(Fragment fragment) {
        if (fragment != null) {
            currentFragment = fragment;
            if (!currentFragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.fo_base_fragment_container,
                        currentFragment).commit();
            }
        }
    }
    protected final void setTitleText(String title){
        titleView.setText(title);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        backButton = (Button) findViewById(R.id.fo_base_btn_back);
        rightButton = (Button) findViewById(R.id.fo_base_btn_right);
        titleView = (TextView) findViewById(R.id.fo_base_tv_title);
        contentContainer = (RelativeLayout) findViewById(R.id.fo_base_fragment_container);
        fragmentManager = getSupportFragmentManager();
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
