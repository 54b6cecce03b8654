/*
 * Drives the top-up screen, reached from the discover tab, through its payment channels and amount
 * checks. openFromDiscover resets the stub, logs in, follows the discover entry into the screen
 * and keeps its controller in a static field. pay picks a channel row, presses pay and waits for
 * the given toast. Before each payment the test sets the payment SDK classes through their test
 * setters, and afterwards it reads the stub state to check the order the server recorded.
 */
package com.a51.fo.activity.discover;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.FOMainActivity;
import com.alipay.sdk.app.k;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOMbActivityTest {
    /**
     * Static so that the WeChat test can pause and resume the same activity openFromDiscover
     * built. Each call overwrites it.
     */
    private static ActivityController<FOMbActivity> controller;

    private static FOMbActivity openFromDiscover() {
        stub("reset");
        login("tester", "test1234");
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        main.findViewById(R.id.fo_tab_bar_dis).performClick();
        idleUntil(() -> main.findViewById(R.id.discover_pay_entry) != null);
        main.findViewById(R.id.discover_pay_entry).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FOMbActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(FOMbActivity.class, intent).setup();
        FOMbActivity mb = controller.get();
        // Waits for the default amount option, index 0, to be selected, which happens once the
        // screen's data arrives.
        idleUntil(() -> mb.selectedIndex == 0);
        return mb;
    }

    private static void pay(FOMbActivity mb, int channel, String expectedToast) {
        // Resetting first makes sure the awaited toast comes from this payment and not from an
        // earlier one with the same text.
        ShadowToast.reset();
        mb.payChannelList.performItemClick(mb.payChannelList.getChildAt(channel), channel, channel);
        mb.findViewById(R.id.button_pay).performClick();
        idleUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void topUpWithAlipayAnswersUnpaidThenPaid() {
        FOMbActivity mb = openFromDiscover();
        assertEquals("充值100送10", ((TextView) mb.findViewById(R.id.balance_view)).getText().toString());
        assertEquals("(9.0折)", ((TextView) mb.findViewById(R.id.balance_detail_view)).getText().toString());
        // The default option gives a count of 45, which fits the order amount of 50 asserted later
        // with the 9.0 discount: 50 × 0.9 = 45.
        assertEquals("45", ((TextView) mb.findViewById(R.id.m_count_view)).getText().toString());
        pay(mb, 1, "支付已取消");
        // The same channel row that gave a cancel toast gives success once the result status is
        // set, and the stub then records an alipay order of amount 50.
        k.testSetResultStatus("9000");
        pay(mb, 1, "充值成功");
        String state = stub("state");
        assertTrue(state, state.contains("\"paytype\":\"alipay\"") && state.contains("\"amount\":50"));
    }

    @Test
    public void customAmountBelowMinimumAndMissingChannelAreRefused() {
        FOMbActivity mb = openFromDiscover();
        // Child 5 of the amount grid holds the free-entry field. Typing into it selects that
        // option, as the next assertion checks.
        EditText custom = (EditText) mb.amountGrid.getChildAt(5).findViewById(R.id.option_item_input);
        custom.setText("3");
        assertEquals(5, mb.selectedIndex);
        mb.findViewById(R.id.button_pay).performClick();
        assertEquals("金额必须不小于6元", ShadowToast.getTextOfLatestToast());
        custom.setText("300");
        // 300 with the same discount gives 300 × 0.9 = 270.
        assertEquals("270", ((TextView) mb.findViewById(R.id.m_count_view)).getText().toString());
        // Setting the field directly skips the channel list, which reaches the no-channel check.
        mb.payChannel = com.a51.fo.account.PayType.none;
        mb.findViewById(R.id.button_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // With no control installed, channel row 2 fails with its own toast instead of starting a
        // payment.
        pay(mb, 2, "未安装银联支付控件");
    }

    @Test
    public void unionPayResultReturnsAndWechatPaySendsItsRequest() {
        FOMbActivity mb = openFromDiscover();
        com.unionpay.a_2.testSetPayResult("cancel");
        pay(mb, 2, "支付已取消");
        com.unionpay.a_2.testSetPayResult("success");
        pay(mb, 2, "充值成功");

        // The installed flag is static, so the finally block turns it back off for later tests.
        WXAPIFactory.testSetInstalled(true);
        try {
            WXAPIFactory.lastRequest = null;
            mb.payChannelList.performItemClick(mb.payChannelList.getChildAt(0), 0, 0);
            mb.findViewById(R.id.button_pay).performClick();
            idleUntil(() -> WXAPIFactory.lastRequest != null);
            PayReq req = (PayReq) WXAPIFactory.lastRequest;
            String state = stub("state");
            // The prepay id without its first two characters must match an order id in the stub
            // state that has paytype weixin.
            assertTrue(state, state.contains("\"id\":\"" + req.prepayId.substring(2) + "\"") && state.contains("\"paytype\":\"weixin\""));
            assertEquals("Sign=WXPay", req.packageValue);
            ShadowToast.reset();
            com.f.a.a.b.a_2.testSetPayState("SUCCESS");
            // After the pay state is set, pausing and resuming the same activity is what brings up
            // the success toast here.
            controller.pause().resume();
            assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        } finally {
            WXAPIFactory.testSetInstalled(false);
        }
    }
}
