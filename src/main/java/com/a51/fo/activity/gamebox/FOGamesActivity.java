/*
 * Hosts the games list. It reuses a FOGameBoxFragment already in R.id.active_layout, for example
 * after recreation, or creates a new one. It shows the fragment if it is already added and adds it
 * otherwise.
 */
package com.a51.fo.activity.gamebox;

import android.os.Bundle;

import com.a51.fo.R;
import com.a51.fo.activity.FOBaseActionBarActivity;
import com.a51.fo.fragment.gamebox.FOGameBoxFragment;

public class FOGamesActivity extends FOBaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_menu_games);
		
		setTitleText("游戏");
		
		if (fragmentManager.findFragmentById(R.id.active_layout) instanceof FOGameBoxFragment) {
			currentFragment = (FOGameBoxFragment) fragmentManager.findFragmentById(R.id.active_layout);
		} else {
			currentFragment = new FOGameBoxFragment(this);
		}
		if (currentFragment.isAdded()) {
			fragmentManager.beginTransaction().show(currentFragment).commit();
		} else {
			fragmentManager.beginTransaction().add(R.id.active_layout, currentFragment).commit();
		}
	}
	
}
