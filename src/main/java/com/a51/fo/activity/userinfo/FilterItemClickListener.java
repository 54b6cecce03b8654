/*
 * Handles a tap on a filter list item. Logged-in users open FOYydbMyActivity with the tapped
 * position as "index", and everyone else is sent to the login screen.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterClickListener filter;

    FilterItemClickListener(FilterClickListener filterClickListener) {
        this.filter = filterClickListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
        if (UserManager.isLoggedIn()) {
            Intent intent = new Intent(this.filter.activity, FOYydbMyActivity.class);
            // The raw adapter position is passed, so tapping position 2 opens the screen with
            // index 2.
            intent.putExtra("index", index);
            this.filter.activity.startActivity(intent);
            return;
        }
        // Without a login the tapped index is dropped, and the login screen opens with no extras.
        this.filter.activity.startActivity(new Intent(this.filter.activity, FOLoginActivity.class));
    }
}
