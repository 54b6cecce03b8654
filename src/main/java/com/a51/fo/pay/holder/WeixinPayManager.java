/*
 * Lazily creates one shared instance whose public callback field holds whichever result callback a
 * caller last stored there.
 */
package com.a51.fo.pay.holder;

import com.a51.fo.callback.ResultCallback;

/**
 * 	支付结果回调的持有者。
 * */
public final class WeixinPayManager {

	private static WeixinPayManager instance = null;

	public static WeixinPayManager getInstance() {
		if (instance == null) {
			instance = new WeixinPayManager();
		}

		return instance;
	}

	public ResultCallback callback = null;
}
