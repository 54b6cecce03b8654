/*
 * Notification settings screen backed by three int keys in the "FOMessageNotification" shared
 * preferences file. onCreate reads each key and sets its switch, and onCheckedChanged writes a key
 * back whenever a switch flips. A stored value of 0 means the switch is on. getNotificationTotal
 * is a static helper that reads two of those keys from any Context. Every create and every switch
 * change also calls ActiveReporter.reportActive.
 */
package com.a51.fo.activity.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.a51.fo.R;
import com.a51.fo.account.ActiveReporter;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.logging.core.Logger;

public class FOMessageActivity extends FOBaseEmptyActivity implements CompoundButton.OnCheckedChangeListener {
    private Switch problemSwitch;
    private Switch loginSwitch;
    private Switch gameRemindSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentLayoutId = R.layout.fo_activity_message;
        super.onCreate(savedInstanceState);
        loginSwitch = (Switch) findViewById(R.id.fo_login_switch);
        problemSwitch = (Switch) findViewById(R.id.fo_problem_switch);
        gameRemindSwitch = (Switch) findViewById(R.id.fo_game_remind_switch);
        // Listeners are attached before the stored states are applied below. Any setChecked call
        // that changes a switch therefore also runs onCheckedChanged, which writes the matching
        // value back and reports activity again.
        problemSwitch.setOnCheckedChangeListener(this);
        loginSwitch.setOnCheckedChangeListener(this);
        gameRemindSwitch.setOnCheckedChangeListener(this);
        setTitleText("\u6d88\u606f\u901a\u77e5");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences loginPreferences = getSharedPreferences("FOMessageNotification", 0);
        Logger.info(String.valueOf(loginPreferences.getInt("fo_login_notification", 1)));
        // The login key defaults to 1, so with nothing stored the login switch starts off. The
        // other two keys default to 0, so their switches start on.
        if (loginPreferences.getInt("fo_login_notification", 1) == 0) {
            loginSwitch.setChecked(true);
        } else {
            loginSwitch.setChecked(false);
        }
        if (loginPreferences.getInt("fo_problem_notification", 0) == 0) {
            problemSwitch.setChecked(true);
        } else {
            problemSwitch.setChecked(false);
        }
        if (loginPreferences.getInt("fo_gameRemind_notification", 0) == 0) {
            gameRemindSwitch.setChecked(true);
        } else {
            gameRemindSwitch.setChecked(false);
        }
        ActiveReporter.reportActive();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // On is always stored as 0. Off is stored as 1 for login, 2 for problem and 3 for game
            // reminders, so the stored value also identifies which switch is off.
            case R.id.fo_login_switch:
                if (isChecked) {
                    saveNotification("fo_login_notification", 0);
                } else {
                    saveNotification("fo_login_notification", 1);
                }
                break;
            case R.id.fo_problem_switch:
                if (isChecked) {
                    saveNotification("fo_problem_notification", 0);
                } else {
                    saveNotification("fo_problem_notification", 2);
                }
                break;
            case R.id.fo_game_remind_switch:
                if (isChecked) {
                    saveNotification("fo_gameRemind_notification", 0);
                } else {
                    saveNotification("fo_gameRemind_notification", 3);
                }
                break;
            default:
        }
        ActiveReporter.reportActive();
    }

    /**
     *保儲開關id
     */
    private void saveNotification(String key, int value) {
        // commit writes the change synchronously before this method returns.
        SharedPreferences sharedPreferences = getSharedPreferences("FOMessageNotification", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
/*
   * 通知消息总数
     */
    public static int getNotificationTotal(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FOMessageNotification", 0);
        // Sums the login and problem values. Both on gives 0, login off with problem on gives 1,
        // and both off gives 1 + 2 = 3. With nothing stored, the login default of 1 makes the
        // total 1. The game reminder value is not included.
        return sharedPreferences.getInt("fo_login_notification", 1) + sharedPreferences.getInt("fo_problem_notification", 0);
    }
}
