/*
 * Produces a six-digit password for the logged-in user from the clock, and starts a server time
 * request. The password depends on the uid, RequestSigner.getIdfa, the stored dynamicPwdToken, and
 * the current time corrected by the cached deviation, so it changes every 30 seconds.
 */
package com.a51.fo.account;

import java.util.HashMap;

import com.a51.fo.callback.LoginCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;

import com.logging.core.Logger;

public final class ServerTimeSync {

    public static HashMap getDynamicPwdParams() {

        // Returns null when no user info can be loaded.
        if (!UserManager.loadUserInfo()) {
            return null;
        }

        int secondsPassedForPerRound = 30;
        int currentSeconds = currentTimeSeconds() + getTimeDeviation();
        // The clock is rounded down to the start of its 30-second round; e.g. 1000 seconds gives
        // 10 seconds passed and 990 in the digest input.
        int secondsPassed = currentSeconds % secondsPassedForPerRound;
        String stringToDigest = UserManager.getUserField("uid")
                + RequestSigner.getIdfa()
                + (currentSeconds - secondsPassed)
                + UserManager.getUserField("dynamicPwdToken");
        String digest = StringUtil.hexDigest(stringToDigest);
        Logger.d(digest);
        // Five hex digits give at most 1048575; the modulo keeps six decimal digits, and the loop
        // pads with leading zeros, e.g. 4660 becomes 004660.
        digest = digest.substring(5, 10);
        Logger.d(digest);
        int intValue = Integer.parseInt(digest, 16) % 1000000;
        Logger.d(Integer.valueOf(intValue));
        for (digest = String.valueOf(intValue); digest.length() < 6;) {
            digest = "0" + digest;
        }
        Logger.d(Integer.valueOf(intValue));
        HashMap map = new HashMap();
        map.put("password", digest);
        map.put("secondsPerRound", secondsPassedForPerRound);
        // The round length and the seconds already passed in it are returned together with the
        // password.
        map.put("secondsPassed", secondsPassed);
        return map;
    }

    public static int getTimeDeviation() {
        String timeDeviationString = PhotoCacheUtil.getString(null, "FOTimeDeviation", "FOTimeDeviation", null);
        // A missing or empty cached value means no correction; the value is added to whole seconds
        // in getDynamicPwdParams.
        return StringUtil.isEmpty(timeDeviationString) ? 0 : Integer.parseInt(timeDeviationString);
    }

    protected static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public final void syncServerTime(LoginCallback callback) {
        HttpClient.secureRequest("https://passport.appsite.example/app/serverTime/", null, new TimeSyncCallback(this, callback));
    }
}
