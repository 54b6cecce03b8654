/*
 * Main-thread callback for FOMyFragment's upload messages. It drives the shared static counter
 * FOMyFragment.uploadRetryCount: each result lowers it, and a toast with the loading indicator
 * hidden appears only once it drops below 3. Codes 3 and 4 carry a map of "msg" (and, for 3,
 * "url") built by the photo response handler.
 */
package com.a51.fo.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONObject;

import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

final class MyFragmentMessageHandler implements Handler.Callback {
	final FOMyFragment fragment;

	MyFragmentMessageHandler(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	public boolean handleMessage(Message message) {
		String strErrorMessage;
		JSONObject json;
		String json2;
		switch (message.what) {
			// A failure lowers the counter by 3; for example, 5 becomes 2, which shows the error
			// text.
			case 0:
				FOMyFragment.uploadRetryCount -= 3;
				if (FOMyFragment.uploadRetryCount < 3) {
					ToastUtil.dismissLoading();
					ToastUtil.showToast(fragment.context, message.obj.toString());
					break;
				}
				break;
			case 1:
				json2 = (String) message.obj;
				// The first and last characters are dropped before parsing, so the payload must be
				// wrapped in one extra character at each end.
				String content = json2.substring(1, json2.length() - 1);
				Logger.debug(content, new Object[0]);
				strErrorMessage = "";
				try {
					json = new JSONObject(content);
					strErrorMessage = JsonHelper.getString(json, "err_msg", "");
					if (JsonHelper.getInt(json, "success", -1) == 0) {
						// A success lowers the counter by only 1; when this brings it to exactly
						// 4, the score is reloaded, and no toast is shown because 4 is not below
						// 3.
						FOMyFragment.uploadRetryCount--;
						if (FOMyFragment.uploadRetryCount == 4) {
							fragment.loadScore();
						}
					} else {
						FOMyFragment.uploadRetryCount -= 3;
					}
				} catch (Exception exception) {
					// The busy message replaces the error only when no err_msg was read before the
					// exception.
					if ("".equals(strErrorMessage)) {
						strErrorMessage = "系统繁忙，上传失败，请稍候再试";
					}
					FOMyFragment.uploadRetryCount -= 3;
					Logger.debug(exception.getMessage(), new Object[0]);
				}
				if (FOMyFragment.uploadRetryCount < 3) {
					ToastUtil.dismissLoading();
					ToastUtil.showToast(fragment.context, strErrorMessage);
				}
				break;
			case 3:
				ToastUtil.dismissLoading();
				HashMap<String, String> map = (HashMap) message.obj;
				ToastUtil.showToast(fragment.context, ((String) map.get("msg")).toString());
				// The returned URL is passed through formatUrl before being shown in the avatar
				// view.
				ImageLoaderHelper.displayImage(StringUtil.formatUrl((String) map.get("url")), fragment.avatarView, fragment.context, null);
				break;
			case 4:
				ToastUtil.dismissLoading();
				HashMap result = (HashMap) message.obj;
				ToastUtil.showToast(fragment.context, ((String) result.get("msg")).toString());
				break;
		}
		// Returning false lets the Handler run its own handleMessage as well.
		return false;
	}
}
