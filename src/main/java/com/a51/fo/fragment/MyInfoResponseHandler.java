/*
 * Handles the user-info reply before an avatar change. The first and last characters are stripped.
 * An empty "[]" body refreshes user info through PassportApi and leaves the loading indicator up.
 * A face status of 4 or 5 only shows a review-pending toast; any other status opens PhotoPickPopup
 * at the bottom of the fragment's root view.
 */
package com.a51.fo.fragment;

import com.loopj.android.http.DataAsyncHttpResponseHandler;

import org.json.JSONObject;

import com.a51.fo.account.PassportApi;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

final class MyInfoResponseHandler extends DataAsyncHttpResponseHandler {
	final LoadMyInfoRunnable runnable;

	MyInfoResponseHandler(LoadMyInfoRunnable loadMyInfoRb) {
		this.runnable = loadMyInfoRb;
	}

	@Override
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawResponseData) {
		String content = new String(rawResponseData);
		content = content.substring(1, content.length() - 1);
		Logger.debug(content, new Object[0]);
		if ("[]".equals(content)) {
			// This path returns before dismissLoading, so the indicator stays up for
			// MyInfoEmptyCallback to handle.
			PassportApi.refreshUserInfo(new MyInfoEmptyCallback(this));
			return;
		}
		ToastUtil.dismissLoading();
		try {
			JSONObject json = new JSONObject(content);
			int status = JsonHelper.getInt(json, "fav_userface_status", 0);
			if (status == 4 || status == 5) {
				ToastUtil.showToast(this.runnable.fragment.context, "您提交的照片正在审核中,请耐心等候审核结果");
				return;
			}
			this.runnable.fragment.popupWindow = new PhotoPickPopup(this.runnable.fragment, this.runnable.fragment.context);
			// Gravity 81 is BOTTOM | CENTER_HORIZONTAL, so the popup rises from the bottom edge.
			this.runnable.fragment.popupWindow.showAtLocation(this.runnable.fragment.rootView, 81, 0, 0);
		} catch (Exception exception) {
			ToastUtil.showToast(this.runnable.fragment.context, "系统繁忙，请稍候再试");
			Logger.debug(exception.getMessage(), new Object[0]);
		}
	}

	@Override
	public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] bArr, Throwable th) {
		// Network failures get the same busy toast as parse errors, after the status code and
		// throwable are logged.
		ToastUtil.dismissLoading();
		Logger.debug(new StringBuilder(String.valueOf(i)).append(",").append(th.toString()).toString(), new Object[0]);
		ToastUtil.showToast(this.runnable.fragment.context, "系统繁忙，请稍候再试");
	}
}
