/*
 * Turns a user-info reply into an MmInfo for a DataObserver, copying the display account from the
 * request user onto the newly parsed profile.
 */
package com.a51.fo.account;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;

final class MmInfoCallback extends ResponseCallback {
    final MmInfo user;
    final DataObserver observer;

    MmInfoCallback(MmInfo user, DataObserver observer) {
        this.user = user;
        this.observer = observer;
    }

    @Override
    public final void onResult(ApiResponse response) {
        MmInfo info = user;
        if (response.errno == 0 && response.jsonData != null) {
            info = MmApi.parseUserInfo(response.jsonData);
            info.setDisplayAccount(user.getDisplayAccount());
        }
        // A success reply with null jsonData passes the original user with true; an error passes
        // the original user with false.
        observer.onItemChanged(response.errno == 0, info);
    }
}
