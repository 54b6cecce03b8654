/*
 * Robolectric tests of PayManager. They cover the order parameters built for a pay type, handing a
 * weixin prepay id to the shared payment result checker, and reporting a refused order or a
 * missing pay app through the callback.
 */
package com.a51.fo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.a51.fo.callback.ResultCallback;
import com.a51.fo.model.pay.OrderInfo;
import com.a51.fo.pay.holder.WeixinPayManager;
import com.a51.fo.pay.wechat.PaymentResultChecker;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    /**
     * Records which callback ran: onStart sets paid, and onResult keeps the response it received
     * as failure.
     */
    static final class Result extends ResultCallback {
        boolean paid;
        ApiResponse failure;
        @Override public void onStart() { paid = true; }
        @Override public void onResult(ApiResponse response) { failure = response; }
    }

    /**
     * A bare activity built by Robolectric serves as the context for onOrderCreated and pay.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ApiResponse order(String data) throws Exception {
        // Builds a success response, with errno 0, that carries the given JSON as its data.
        return new ApiResponse(0, "", new JSONObject(data), null, null);
    }

    @Test
    public void orderCarriesAmountChannelAndSignature() {
        OrderInfo info = new OrderInfo();
        info.amount = "100";
        // The amount string goes through unchanged, and the pay type appears by its enum name.
        HashMap params = PayManager.getInstance().buildOrder(PayType.weixin, info);
        assertEquals("100", params.get("amount"));
        assertEquals("weixin", params.get("paytype"));
        assertNotNull(params.get("appToken"));
    }

    @Test
    public void weixinPrepayIdIsHandedToTheResultChecker() throws Exception {
        Result result = new Result();
        // PaymentResultChecker and WeixinPayManager are singletons, so the prepayId, isPaying flag
        // and callback set here stay in place after this test ends.
        PayManager.getInstance().onOrderCreated(activity, PayType.weixin, order("{\"prepayId\":\"wx42\"}"), result);
        PaymentResultChecker checker = PaymentResultChecker.getInstance();
        assertEquals("wx42", checker.prepayId);
        assertTrue(checker.isPaying);
        assertSame(result, checker.callback);
        assertSame(result, WeixinPayManager.getInstance().callback);
    }

    @Test
    public void refusedOrderAndMissingWechatAreReported() {
        Result result = new Result();
        ApiResponse refused = new ApiResponse(7, "下单失败");
        // A non-zero errno reaches onResult with the same response object, not a copy.
        PayManager.getInstance().onOrderCreated(activity, PayType.unionpay, refused, result);
        assertSame(refused, result.failure);

        Result noWechat = new Result();
        OrderInfo info = new OrderInfo();
        info.amount = "50";
        // Robolectric's package manager has no weixin app installed, so pay reports the 您未安装微信
        // error through onResult.
        PayManager.getInstance().pay(activity, PayType.weixin, info, noWechat);
        assertEquals("您未安装微信", noWechat.failure.error);
    }
}
