/*
 * Routes a tap on the bind control: logged-out users go to the login screen, logged-in unbound
 * users trigger the fragment's binding check, and bound users get only the log line.
 */
package com.a51.fo.fragment;

import android.view.View;

import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.util.log.Logger;

final class BindClickListener
        implements android.view.View.OnClickListener {
    BindClickListener(FODynamicPasswordFragment fodynamicpasswordfragment) {
        fragment = fodynamicpasswordfragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.logObject("bind on clicked");
        if (!UserManager.isLoggedIn())
            PassportApi.startLoginActivity(fragment.context);
        else if (!fragment.deviceBound)
            fragment.checkDeviceBinding();
    }

    final FODynamicPasswordFragment fragment;
}
