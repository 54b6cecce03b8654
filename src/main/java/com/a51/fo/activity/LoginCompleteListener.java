/*
 * Receives the QQ authorization result for the login activity and only writes the result JSON to
 * the verbose log. It changes no state and does not use the stored activity.
 */
package com.a51.fo.activity;

import com.a51.fo.callback.QqAuthListener;
import com.base.log.Logger;

import org.json.JSONObject;

final class LoginCompleteListener extends QqAuthListener {

    final FOLoginActivity activity;

    LoginCompleteListener(
                          final FOLoginActivity la) {
        this.activity = la;
    }

    @Override
    protected final void handleResult(final JSONObject r) {
        Logger.verbose("onActivityResult 's doComplete");
        Logger.verbose(r.toString());
    }
}
