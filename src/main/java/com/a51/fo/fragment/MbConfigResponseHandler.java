/*
 * Handles the reply to the request run by FetchMbConfigRunnable. The loading indicator is hidden
 * first. An errno of 0 stores the promotion data through Promotion and opens FOMbActivity. A
 * nonzero errno, a parse error or a network failure each ends in a toast instead, and exceptions
 * and failures are logged.
 */
package com.a51.fo.fragment;

import android.content.Intent;

import com.a51.fo.account.Promotion;
import com.a51.fo.activity.discover.FOMbActivity;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;
import com.loopj.android.http.DataAsyncHttpResponseHandler;

import org.json.JSONObject;

final class MbConfigResponseHandler extends DataAsyncHttpResponseHandler {
	final FetchMbConfigRunnable runnable;

	MbConfigResponseHandler(FetchMbConfigRunnable fetchMbConfigRunnable) {
		this.runnable = fetchMbConfigRunnable;
	}

	@Override 
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawResponseData) {
		// The bytes are decoded with the platform default charset.
		String content = new String(rawResponseData);
		JSONObject json = null;
		ToastUtil.dismissLoading();
		try {
			json = new JSONObject(content);
			if (JsonHelper.getInt(json, "errno", 0) == 0) {
				json = JsonHelper.getJSONObject(json, "data");
				// Without a data object, Promotion is set up through its no-argument getInstance
				// rather than from JSON.
				if (json == null) {
					Promotion.getInstance();
				} else {
					Promotion.getInstance(json);
				}
				Intent intent = new Intent(this.runnable.fragment.context, FOMbActivity.class);
				this.runnable.fragment.startActivity(intent);
				// Returning here means the failure toast below is reached only for a nonzero
				// errno.
				return;
			}
			ToastUtil.showToast(this.runnable.fragment.context, "初始化失败");
		} catch (Exception exception) {
			ToastUtil.showToast(this.runnable.fragment.context, "系统繁忙，请稍候再试");
			Logger.debug(exception.getMessage(), new Object[0]);
		}
	}

	@Override
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawResponseData, Throwable t) {
		ToastUtil.dismissLoading();
		// The log line is the status code and the throwable, joined by a comma.
		Logger.debug(new StringBuilder(String.valueOf(statusCode)).append(",").append(t.toString()).toString(), new Object[0]);
		ToastUtil.showToast(this.runnable.fragment.context, "初始化m币充值活动失败,网络异常，请检查网络后重试");
	}
}
