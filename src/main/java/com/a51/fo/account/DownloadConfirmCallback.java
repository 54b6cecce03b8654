/*
 * When confirmation completes, reads the DownloadURI string from the captured response's jsonData
 * and passes it to the updater's downloadApk, reaching the updater through the check callback.
 */
package com.a51.fo.account;

import java.util.Map;

import com.a51.fo.callback.LoginCallback;
import com.a51.fo.helper.JsonHelper;

final class DownloadConfirmCallback extends LoginCallback {

   final UpdateCheckCallback checkCallback;
   final ApiResponse response;

   DownloadConfirmCallback(UpdateCheckCallback updateCheckCallback, ApiResponse apiResponse) {
      this.checkCallback = updateCheckCallback;
      this.response = apiResponse;
   }

   @Override
   public final void onComplete(Map result) {
      // The result map is ignored; the URI comes from the response stored at construction, with
      // null passed as the default.
      this.checkCallback.updater.downloadApk(JsonHelper.getString(this.response.jsonData, "DownloadURI", null));

   }
}
