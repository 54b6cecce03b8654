/*
 * Turns replies to a photo upload into messages on the fragment's uploadHandler, which runs them
 * on its thread. Code 3 carries the server message and the small-image URL. Code 4 carries an
 * error message. The two string callbacks fire when the body is not a JSON object and always send
 * code 4.
 */
package com.a51.fo.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.logging.core.Logger;

final class UserPhotoResponseHandler extends JsonHttpResponseHandler {
	final FOMyFragment fragment;

	UserPhotoResponseHandler(FOMyFragment fOMyFragment) {
		this.fragment = fOMyFragment;
	}

	@Override 
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res) {
		Logger.debug(res, new Object[0]);
		HashMap<String, String> map = new HashMap<>();
		Message message = new Message();
		message.what = 4;
		map.put("msg", "返回数据格式异常,解析失败");
		// A success callback with a non-JSON body is treated as a parse failure, the same as
		// onFailure.
		message.obj = map;
		this.fragment.uploadHandler.sendMessage(message);
	}

	@Override 
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
		Logger.debug(res, new Object[0]);
		HashMap<String, String> hashMap = new HashMap<>();
		Message message = new Message();
		message.what = 4;
		hashMap.put("msg", "返回数据格式异常,解析失败");
		message.obj = hashMap;
		this.fragment.uploadHandler.sendMessage(message);
	}

	@Override 
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject json) {
		Logger.debug(json.toString());
		HashMap<String, String> map = new HashMap<>();
		Message message = new Message();
		try {
			int errorNumber = json.getInt("errno");
			map.put("msg", json.getString("msg"));
			if (errorNumber == 0) {
				String url = json.getString("small");
				map.put("url", url);
				// The new URL is cached per user, under "FOUserPhoto_" plus the uid, in the
				// "FOUserPhoto" store.
				String cacheKey = new StringBuilder(String.valueOf(JsonHelper.getString(this.fragment.userInfo, "uid", null))).toString();
				PhotoCacheUtil.putString(this.fragment.context, "FOUserPhoto", "FOUserPhoto_" + cacheKey, url);
				message.what = 3;
			} else {
				// A nonzero errno still passes on the server's msg.
				message.what = 4;
			}
			message.obj = map;
		} catch (Exception e) {
			message.what = 4;
			// This overwrites any msg already read, so the user sees the parse-failure text.
			map.put("msg", "返回数据格式异常,解析失败");
			message.obj = map;
		}
		this.fragment.uploadHandler.sendMessage(message);
	}
}
