/*
 * Tops up M-coin balance in two stages: pay() asks the server to create an order from the signed
 * amount and pay type, and the HTTP callback passes the server's reply to onOrderCreated, which
 * routes it to the Alipay, UnionPay or WeChat plugin by pay type. Every outcome, including server
 * errors and unsupported types, reaches the caller through the one ResultCallback. For WeChat, the
 * callback and prepay id are also stored on the shared WeixinPayManager and PaymentResultChecker
 * singletons, so a later WeChat payment overwrites what an earlier one left there.
 */
package com.a51.fo.account;

import android.app.Activity;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.callback.ResultCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.model.pay.OrderInfo;
import com.a51.fo.pay.alipay.AlipayPlugin;
import com.a51.fo.pay.holder.WeixinPayManager;
import com.a51.fo.pay.unionpay.UnionPayPlugin;
import com.a51.fo.pay.wechat.PaymentResultChecker;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * M币充值: 向服务器下单, 再交给支付宝 / 银联 / 微信支付
 */
public final class PayManager {

    private static PayManager instance = null;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * The request holds the amount and the enum constant's name as paytype; the map actually sent
     * is the one RequestSigner.sign returns, not the one built here.
     */
    final HashMap buildOrder(PayType payType, OrderInfo order) {
        HashMap params = new HashMap();
        params.put("amount", order.amount);
        params.put("paytype", payType.name());
        return RequestSigner.sign(params);
    }

    public final void pay(final Activity activity, final PayType payType, OrderInfo order, final ResultCallback callback) {
        // The WeChat check runs before any order is created, so when a() returns false no server
        // order exists and the callback gets code 4 at once.
        if (payType == PayType.weixin && !WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").a()) {
            callback.onResult(new ApiResponse(4, "您未安装微信"));
            return;
        }
        // The reply arrives asynchronously; activity, payType and callback are final so the
        // anonymous callback can carry them on to onOrderCreated.
        HttpClient.request("https://m.portal.example/app/mbact/order", new RequestParams(buildOrder(payType, order)),
                new ResponseCallback() {
                    @Override
                    public void onResult(ApiResponse response) {
                        onOrderCreated(activity, payType, response, callback);
                    }
                });
    }

    final void onOrderCreated(Activity activity, PayType payType, ApiResponse response, ResultCallback callback) {
        // A non-zero errno passes the server's own response through unchanged, so the caller sees
        // the server's code and message.
        if (response.errno != 0) {
            callback.onResult(response);
        } else if (payType == PayType.alipay) {
            // A missing key falls back to the empty-string default given to JsonHelper.getString,
            // so the plugin receives "" rather than null.
            AlipayPlugin.pay(activity, JsonHelper.getString(response.jsonData, "orderInfo", ""), callback);
        } else if (payType == PayType.unionpay) {
            UnionPayPlugin.pay(activity, JsonHelper.getString(response.jsonData, "tn", ""), callback);
        } else if (payType == PayType.weixin) {
            // Both singletons get the callback before sendReq, because the WeChat result comes
            // back outside this call; isPaying marks a payment as under way for the checker.
            WeixinPayManager.getInstance().callback = callback;
            PaymentResultChecker checker = PaymentResultChecker.getInstance();
            checker.callback = callback;
            checker.prepayId = JsonHelper.getString(response.jsonData, "prepayId", "");
            checker.isPaying = true;
            PayReq req = new PayReq();
            req.appId = JsonHelper.getString(response.jsonData, "appid", "");
            req.partnerId = JsonHelper.getString(response.jsonData, "partnerid", "");
            // Reuses the prepay id stored on the checker, so the request and the checked result
            // refer to the same order.
            req.prepayId = checker.prepayId;
            req.nonceStr = JsonHelper.getString(response.jsonData, "noncestr", "");
            req.timeStamp = JsonHelper.getString(response.jsonData, "timestamp", "");
            req.packageValue = JsonHelper.getString(response.jsonData, "package", "");
            req.sign = JsonHelper.getString(response.jsonData, "sign", "");
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").sendReq(req);
        } else {
            callback.onResult(new ApiResponse(4, "不支持的支付方式"));
        }
    }
}
