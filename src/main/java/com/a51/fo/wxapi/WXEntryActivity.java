/*
 * Receives WeChat's auth reply through handleIntent, which calls onResp. A non-zero errCode is
 * reported at once; otherwise the openid and auth code go to loginWithThirdParty. Either way,
 * broadcast reports errno and error and then finishes the activity.
 */
package com.a51.fo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信授权回调: 用授权结果登录, 再通知 FOLoginActivity 的 WechatLoginReceiver
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the intent carries nothing handleIntent accepts, onResp never runs, so the activity
		// closes right away.
		if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode != 0) {
			broadcast(resp.errCode, "微信授权失败");
			return;
		}
		HashMap<String, String> token = new HashMap<String, String>();
		token.put("XAUTH", "WX");
		token.put("openid", resp.openId);
		token.put("token", ((SendAuth.Resp) resp).code);
		PassportApi.loginWithThirdParty(token, new ResponseCallback() {
			@Override
			public void onResult(ApiResponse rsp) {
				// On success the server's error text is passed through unchanged; on failure it is
				// prefixed with 登录失败.
				broadcast(rsp.errno, rsp.errno == 0 ? rsp.error : "登录失败 " + rsp.error);
			}
		});
	}

	private void broadcast(int errno, String error) {
		Intent intent = new Intent("com.a51.fo.LOCALBROADCAST");
		intent.putExtra("errno", errno);
		intent.putExtra("error", error);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		finish();
	}
}
