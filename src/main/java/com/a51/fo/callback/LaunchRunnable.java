/*
 * Background work that launches a game only for a stored user, copying the user's id, name and
 * password into the launch intent as extras.
 */
package com.a51.fo.callback;

import android.content.Intent;

import com.a51.fo.account.UserManager;

import java.util.HashMap;

final class LaunchRunnable implements Runnable {
    final LaunchClickListener launchListener;
    final Intent intent;

    LaunchRunnable(LaunchClickListener launchClickListener, Intent intent) {
        this.launchListener = launchClickListener;
        this.intent = intent;
    }

    @Override
    public final void run() {
        HashMap queryUser = UserManager.getInstance().queryUser();
        // With no user, or an empty user map, nothing is started.
        if (queryUser != null && queryUser.size() > 0) {
            this.intent.putExtra("userid", (String) queryUser.get("userid"));
            this.intent.putExtra("username", (String) queryUser.get("username"));
            this.intent.putExtra("password", (String) queryUser.get("password"));
            this.launchListener.context.startActivity(this.intent);
        }
    }
}
