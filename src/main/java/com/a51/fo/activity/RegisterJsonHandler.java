/*
 * First stage of the registration chain, parsing the JSON reply. When ret is 1 it posts empty
 * parameters to the returned url, or to a default user-info url, and hands the reply to
 * RegisterUserInfoCallback. Otherwise it shows errmsg or a fixed busy message. A network failure
 * shows a fixed error toast.
 */
package com.a51.fo.activity;

import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

final  class RegisterJsonHandler extends JsonHttpResponseHandler {

    final FORegisterActivity activity;

    RegisterJsonHandler(FORegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String content, Throwable error) {
        ToastUtil.showError(activity, "网络异常");
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
        // A missing ret defaults to -1, which falls into the error branch.
        int ret = JsonHelper.getInt(response, "ret", -1);
        if (ret == 1) {
            String url = JsonHelper.getString(response, "url", "https://passport.portal.example/app/userinfo/");
            // RegisterUserInfoCallback keeps this handler so later stages can reach the activity.
            HttpClient.post(url, new RequestParams(), new RegisterUserInfoCallback(this));
        } else {
            String errorMessage = JsonHelper.getString(response, "errmsg", "系统繁忙");
            ToastUtil.showError(activity, errorMessage);
        }
    }

}
