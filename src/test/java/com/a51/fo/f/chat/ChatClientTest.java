/*
 * Checks that the chat client's presence on the stub server follows the account. After the chat
 * config starts and the client connects, a passport logout must clear the client's login state and
 * leave uid 10002 off the online list. Logging in through the login screen must then add 10002 to
 * the list, and logging out from settings must remove it again.
 */
package com.a51.fo.f.chat;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.my.FOSettingActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatClientTest {
    /**
     * Reads data.online from the stub state and reports whether it contains the string "10002".
     * JSONException is checked, so it is wrapped in an AssertionError and the method throws no
     * checked exception.
     */
    private static boolean online() {
        try {
            return new JSONObject(stub("state")).getJSONObject("data").getJSONArray("online").toString().contains("\"10002\"");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void presenceFollowsLoginAndLogout() {
        stub("reset");
        ChatConfig.start();
        idleUntil(() -> ChatConfig.configUrl != null && ChatClient.getInstance().connected);
        // Single-slot array so that the anonymous callback can hand its result back to the test.
        final ApiResponse[] out = new ApiResponse[1];
        PassportApi.logout(new ResponseCallback() {
            @Override
            public void onResult(ApiResponse result) {
                out[0] = result;
            }
        });
        idleUntil(() -> out[0] != null && !ChatClient.getInstance().loggedIn); // the server's logout must end before the next login
        assertFalse(online());

        FOLoginActivity login = Robolectric.buildActivity(FOLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fo_login_input_account)).setText("alice");
        ((EditText) login.findViewById(R.id.fo_login_input_password)).setText("alice123");
        login.findViewById(R.id.fo_login_btn_login).performClick();
        // Passes once the stub lists 10002 online after the login click.
        idleUntil(ChatClientTest::online);

        FOSettingActivity settings = Robolectric.buildActivity(FOSettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_logout).performClick();
        idleUntil(() -> !online() && !ChatClient.getInstance().loggedIn);
    }
}
