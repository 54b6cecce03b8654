/*
 * Static front to one shared AsyncHttpClient with a 15-second timeout. Map or RequestParams
 * arguments become RequestParams, a ResponseCallback is wrapped in CallbackHandler, and the
 * request goes out as GET or POST; all the request-style overloads end in POST. CallbackHandler
 * turns a success body into an ApiResponse through parse and any failure into error 10001,
 * stamping the HTTP status on both.
 */
package com.a51.fo.helper;

import android.os.Handler;

import com.a51.fo.FOApplication;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

// 网络请求: 返回 {errno, message, data} 转为 ApiResponse 交给 ResponseCallback
public final class HttpClient {

	/**
	 * Created lazily on first use and reused for every request.
	 */
	private static AsyncHttpClient client;

	private static AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(15000);
		}
		// 每次从存储读取 cookie, 退出登录时别处清空的 cookie 即时生效
		client.setCookieStore(new PersistentCookieStore(FOApplication.appContext));
		return client;
	}

	static RequestParams toParams(Map map) {
		RequestParams params = new RequestParams();
		if (map != null) {
			// Entries with a null key or null value are skipped; the rest are added as their
			// toString text.
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (entry.getKey() != null && entry.getValue() != null)
					params.put(entry.getKey().toString(), entry.getValue().toString());
			}
		}
		return params;
	}

	public static void get(String url, Map params, ResponseCallback callback) {
		get(url, toParams(params), new CallbackHandler(callback));
	}

	public static void get(String url, RequestParams params, ResponseCallback callback) {
		get(url, params, new CallbackHandler(callback));
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		getClient().get(url, params, handler);
	}

	public static void post(String url, Map params, ResponseCallback callback) {
		// Converts the map, then reaches the RequestParams overload, which wraps the callback.
		post(url, toParams(params), callback);
	}

	public static void post(String url, RequestParams params, ResponseCallback callback) {
		post(url, params, new CallbackHandler(callback));
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		getClient().post(url, params, handler);
	}

	/**
	 * Like every request-style overload below it, this sends a POST.
	 */
	public static void request(String url, Map params, ResponseCallback callback) {
		post(url, toParams(params), callback);
	}

	public static void request(String url, RequestParams params, ResponseCallback callback) {
		post(url, params, callback);
	}

	public static void request(String url, RequestParams params, ResponseHandlerInterface handler) {
		post(url, params, handler);
	}

	public static void sendRequest(String url, Map params, ResponseCallback callback) {
		request(url, params, callback);
	}

	public static void postMap(String url, Map params, ResponseCallback callback) {
		request(url, params, callback);
	}

	public static void secureRequest(String url, Map params, ResponseCallback callback) {
		request(url, params, callback);
	}

	public static void postParams(String url, RequestParams params, ResponseCallback callback) {
		request(url, params, callback);
	}

	public static void requestWithParams(String url, RequestParams params, ResponseCallback callback) {
		request(url, params, callback);
	}

	public static void requestRaw(String url, RequestParams params, ResponseHandlerInterface handler) {
		request(url, params, handler);
	}

	/**
	 * Runs UploadTask on a new thread, off the caller's thread.
	 */
	public static void upload(Handler handler, String url, String method, String filePath) {
		new Thread(new UploadTask(url, handler, method, filePath)).start();
	}

	static ApiResponse parse(String body) {
		Object json = null;
		try {
			// A null body is parsed as empty text. Empty or malformed text throws here, which
			// leaves json null.
			json = new JSONTokener(body == null ? "" : body.trim()).nextValue();
		} catch (Exception e) {
		}
		// Anything other than a JSON object with an errno key, such as an array or plain text,
		// becomes error 11001, with the raw body kept in tag.
		if (!(json instanceof JSONObject) || !((JSONObject) json).has("errno")) {
			ApiResponse response = new ApiResponse(11001, "返回数据格式异常,解析失败");
			response.tag = body;
			return response;
		}
		JSONObject object = (JSONObject) json;
		// data is read both ways: an object fills the object slot and leaves the array slot null,
		// and an array does the reverse. An errno that can't be read as a number falls back to
		// 11001.
		ApiResponse response = new ApiResponse(object.optInt("errno", 11001), object.optString("message", ""),
				object.optJSONObject("data"), object.optJSONArray("data"), null);
		response.tag = body;
		return response;
	}

	static final class CallbackHandler extends TextHttpResponseHandler {
		final ResponseCallback callback;

		CallbackHandler(ResponseCallback callback) {
			this.callback = callback;
		}

		@Override
		public final void onSuccess(int statusCode, Header[] headers, String responseString) {
			ApiResponse response = parse(responseString);
			response.httpCode = statusCode;
			// A null callback drops the result.
			if (callback != null)
				callback.onResult(response);
		}

		@Override
		public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Any failure the library reports maps to 10001, and the server body, if any, is kept
			// in tag.
			ApiResponse response = new ApiResponse(10001, "网络异常");
			response.httpCode = statusCode;
			response.tag = responseString;
			if (callback != null)
				callback.onResult(response);
		}
	}
}
