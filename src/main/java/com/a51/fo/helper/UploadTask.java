/*
 * Uploads one local file as the raw body of a single HTTP request, using the given URL and method.
 * The outcome is posted to the handler: the response body as text on HTTP 200, or an error text
 * otherwise. run() blocks on network I/O, and Android rejects network calls on the main thread, so
 * it must run on a worker thread.
 */
package com.a51.fo.helper;

import android.os.Handler;
import android.os.Message;

import com.base.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 将本地文件上传到指定地址，结果通过 Handler 发回（what=1 成功，what=0 失败）
final class UploadTask implements Runnable {

	final String url;
	final Handler handler;
	final String method;
	final String filePath;


	UploadTask(String url, Handler handler, String method, String filePath) {
		this.url = url;
		this.handler = handler;
		this.method = method;
		this.filePath = filePath;
	}

	@Override
	public final void run() {

		// An empty URL fails with what=0 before any connection is opened.
		if (StringUtil.isEmpty(url)) {
			Logger.log("还没有设置上传服务器的路径");
			Message message = new Message();
			message.what = 0;
			message.obj = "还没有设置上传服务器的路径";
			handler.sendMessage(message);
			return;
		}
		HttpURLConnection conn = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			Logger.log("openConnection");
			// Only the connect phase has a timeout, so reading the response can block.
			conn.setConnectTimeout(6 * 1000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod(method);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");

			File file = new File(filePath);
			// The missing-file exception is caught below, and its message becomes the what=0
			// payload.
			if (!file.exists()) {
				throw new Exception("文件不存在");
			}
			// The whole file is held in memory, and its length fills Content-length.
			byte[] fileData = StringUtil.readFileBytes(file);
			conn.setRequestProperty("Content-length", "" + fileData.length);

			outputStream = conn.getOutputStream();
			outputStream.write(fileData);
			outputStream.close();

			// Only status 200 counts as success, so other 2xx codes also report what=0.
			if (conn.getResponseCode() == 200) {
				inputStream = conn.getInputStream();
				String resultJson = new String(StringUtil.readStreamBytes(inputStream));

				Message message = new Message();
				message.what = 1;
				message.obj = resultJson;
				handler.sendMessage(message);
			} else {
				Logger.log("请求URL失败", new Object[0]);
				Message message = new Message();
				message.what = 0;
				message.obj = "请求URL失败";
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
			Message message = new Message();
			message.what = 0;
			message.obj = e.getMessage();
			handler.sendMessage(message);
		} finally {
			// Errors during cleanup are only logged and never reach the handler.
			try {
				if (outputStream != null)
					outputStream.close();
				if (inputStream != null) {
					inputStream.close();
				}
				if (conn != null)
					conn.disconnect();
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
	}
}
