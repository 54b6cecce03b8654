/*
 * Handles a server time reply. On success the error field is parsed as the server time in seconds,
 * and the deviation is that time minus the local clock. The caller's callback fires when the
 * stored deviation exceeds the new one's magnitude by more than 2, and a changed deviation is
 * saved.
 */
package com.a51.fo.account;

import com.a51.fo.callback.LoginCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.PhotoCacheUtil;

 final class TimeSyncCallback extends ResponseCallback {

   final ServerTimeSync sync;
   final LoginCallback callback;

   TimeSyncCallback(ServerTimeSync serverTimeSync, LoginCallback loginCallback) {
      this.sync = serverTimeSync;
      this.callback = loginCallback;
   }

   @Override
   public final void onResult(ApiResponse result) {
      if (result.errno != 0) {
         return;
      }

      // A non-numeric error string makes parseInt throw NumberFormatException.
      int timeDeviation = Integer.parseInt(result.error) - ServerTimeSync.currentTimeSeconds();
      int previousDeviation = ServerTimeSync.getTimeDeviation();

      // Example: stored 10, server 1005, local 1000: deviation 5, and 10 - 5 = 5 > 2, so the
      // callback runs.
      if ((previousDeviation - Math.abs(timeDeviation)) > 2) {
         if (this.callback != null) {
            this.callback.onComplete(null);
         }
      }

      if (previousDeviation != timeDeviation) {
         PhotoCacheUtil.putString(null, "FOTimeDeviation", "FOTimeDeviation", String.valueOf(timeDeviation));
      }
   }
}
