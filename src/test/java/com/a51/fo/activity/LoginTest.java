package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.TestSupport;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.callback.ResponseCallback;

import com.a51.fo.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private FOLoginActivity activity;

    /**
     * Each test starts logged out, with fresh stub data and a new login screen.
     */
    @Before
    public void start() {
        stub("reset");
        UserManager.clearUserInfo();
        activity = Robolectric.buildActivity(FOLoginActivity.class).setup().get();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private void submit(String name, String password) {
        ((EditText) activity.findViewById(R.id.fo_login_input_account)).setText(name);
        ((EditText) activity.findViewById(R.id.fo_login_input_password)).setText(password);
        activity.findViewById(R.id.fo_login_btn_login).performClick();
    }

    @Test
    public void passwordLoginSavesTokenAndUserAndCloses() {
        submit("tester", "test1234");
        idleUntil(() -> "登录成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("10001", UserManager.getUserField("uid"));
        // The token cache and the saved user info must both name uid 10001.
        assertEquals("10001", PassportApi.getCachedToken().get("uid"));
        // The screen closes a short while after the success toast, so the clock is moved one
        // second on before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // The one-element array lets the anonymous callback hand its response back; errno 0 shows
        // the saved token works for a later request.
        ApiResponse[] again = new ApiResponse[1];
        PassportApi.refreshUserInfo(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse r) { again[0] = r; }
        });
        idleUntil(() -> again[0] != null);
        assertEquals(0, again[0].errno);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        submit("tester", "nope");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsCaughtBeforeAnyRequest() {
        // No idling here: the toast must already be showing, so the empty password is refused
        // before any request goes out.
        submit("tester", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void qqAndWechatAreNotInstalled() {
        // Neither QQ nor WeChat is installed by default, so both buttons must stop at the
        // missing-app toast.
        activity.findViewById(R.id.fo_login_btn_thirdpart_login).performClick();
        assertEquals("您未安装QQ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.fo_base_btn_vchart).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedQqAuthLogsInTheBoundAccount() {
        // Installing a package under QQ's package name makes QQ count as installed for the login
        // screen.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        // Presets the QQ reply; openid QQ10001 is bound to uid 10001 in the stub data.
        Tencent.testCompleteLogin("QQ10001", "qqtoken");
        activity.findViewById(R.id.fo_login_btn_thirdpart_login).performClick();
        idleUntil(() -> "登录成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("10001", UserManager.getUserField("uid"));
    }

    /**
     * Starting WXEntryActivity hands over the reply preset in WXAPIFactory.testReply, as WeChat
     * does when it returns to the app.
     */
    private static void replyFromWechat(int errCode, String openId) {
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.errCode = errCode;
        reply.openId = openId;
        reply.code = "wxcode";
        WXAPIFactory.testReply = reply;
        Robolectric.buildActivity(WXEntryActivity.class).setup();
    }

    @Test
    public void wechatReplyLogsInTheBoundAccountOrReportsRefusal() {
        // The finally block puts back "not installed" so later tests still see the default.
        WXAPIFactory.testSetInstalled(true);
        try {
            activity.findViewById(R.id.fo_base_btn_vchart).performClick();
            assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastRequest).scope);
            // A reply with errCode -4 must show the authorisation failure and leave the login
            // screen open.
            replyFromWechat(-4, null);
            idleUntil(() -> "微信授权失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(activity.isFinishing());

            // openId WX10002 is bound to the account "alice" in the stub data.
            replyFromWechat(0, "WX10002");
            idleUntil(() -> "登录成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("alice", UserManager.getUserField("account"));
            assertTrue(activity.isFinishing());
        } finally {
            WXAPIFactory.testSetInstalled(false);
        }
    }
}
