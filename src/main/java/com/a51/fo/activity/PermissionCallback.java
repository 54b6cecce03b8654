/*
 * Turns the outcome of a login-style callback into a runtime permission request on the trans
 * activity.
 */
package com.a51.fo.activity;

import android.support.v4.app.ActivityCompat;

import com.a51.fo.callback.LoginCallback;

import java.util.List;
import java.util.Map;

final class PermissionCallback extends LoginCallback {

    PermissionCallback(final FOTransActivity pa, final List list) {
        this.activity = pa;
        this.permissions = list;
    }

    @Override
    public final void onCancel() {
        // Cancelling closes the activity without asking for any permission.
        activity.finish();
    }

    @Override
    public final void onComplete(final Map map) {
        // The list is copied into a String array, so it may hold only strings. The user's answer
        // reaches the activity's permission result callback with request code 1101.
        activity
                .requestPermissions((String[]) this.permissions.toArray(new String[this.permissions.size()]), 1101);
    }

    final FOTransActivity activity;

    final List            permissions;
}
