/*
 * Handles the sign-in reply for FOSignActivity. It copies the total days, the current month's days
 * and today's flag from the JSON into the activity, then redraws the counts.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;

final class SignInCallback extends ResponseCallback {

    SignInCallback(final FOSignActivity sa) {
        this.activity = sa;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        if (rsp.errno == 0) {
            // Any missing key defaults to 0.
            activity.totalDays = JsonHelper.getInt(rsp.jsonData, "days", 0);
            activity.monthDays = JsonHelper.getInt(rsp.jsonData, "days_currmonth", 0);
            activity.lastSignDay = JsonHelper.getInt(rsp.jsonData, "todaysignin", 0);
            activity.showSignCounts();
            // A today flag of 1 relabels the sign button and disables it so it cannot be pressed
            // again.
            if (activity.lastSignDay == 1) {
                activity.signButton.setText("今日已签到");
                activity.signButton.setClickable(false);
            }
        } else {
            // On failure the error text goes into the title, and the counts are redrawn from the
            // values the activity already holds.
            final String msg = rsp.error;
            activity.setTitleText(msg);
            activity.showSignCounts();
        }
    }

    final FOSignActivity activity;
}
