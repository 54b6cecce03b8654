/*
 * Singleton that, while isPaying is set, passes the activity, prepayId and a new
 * WxPayResultListener to a request object. The listener then reports the outcome through the
 * public callback. Callers must set callback, prepayId and isPaying before calling checkPayResult.
 */
package com.a51.fo.pay.wechat;

import android.app.Activity;

import com.a51.fo.callback.ResultCallback;
import com.logging.core.Logger;

/**
 *	微信支付结果检查者。通过#checkPayResult 查询支付结果。
 * */
public final class PaymentResultChecker {
	
	private static PaymentResultChecker instance = null;
	
	public static PaymentResultChecker getInstance() {
		if (instance == null) {
			instance = new PaymentResultChecker();
		}
		return instance;
	}
	
	/**
	 * Never changed here; it only appears in the debug log.
	 */
	private int checkTime = 0;
	
	public ResultCallback callback = null;
	
	public String prepayId = null;
	public boolean isPaying = false;
	
	public PaymentResultChecker() {
		
	}
	
	/**
	 * Only logs state unless isPaying is true.
	 */
	public void checkPayResult(Activity activity) {
		Logger.debug("checkTime:" + checkTime);
		Logger.debug("isPaying:" + isPaying);
		Logger.debug("prepayId:" + prepayId);
		
		if (isPaying) {
			com.f.a.a.b.a_2 queryOrderReq = new com.f.a.a.b.a_2();
			queryOrderReq.a(activity, prepayId, new WxPayResultListener(this));
			// Cleared right after the request is issued, so later calls do nothing until isPaying
			// is set again, which limits one payment to one request.
			isPaying = false;
		}
	}
	
}
