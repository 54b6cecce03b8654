/*
 * Follows start-up from the transition activity to the main activity and the checks made along the
 * way: permissions, the tab bar and version prompts. The transition screen either asks for the
 * three permissions in PERMS or, when they are already granted, finishes and starts the main
 * activity. The main activity then fetches version data, and the stub decides its outcome. The
 * stub is reset both before and after each test, so a version setting made by one test does not
 * leak into the next.
 */
package com.a51.fo.activity;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.a51.fo.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * onRequestPermissionsResult matches grant codes to these permissions by index, so the grant
     * arrays in the permission test follow this order.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    @After
    public void resetServer() {
        stub("reset");
    }

    private static FOMainActivity launchToMain() {
        FOTransActivity trans = Robolectric.buildActivity(FOTransActivity.class).setup().get();
        idleUntil(trans::isFinishing);
        Intent next = shadowOf(trans).getNextStartedActivity();
        assertEquals(FOMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FOMainActivity.class, next).setup().get();
    }

    /**
     * Assumes each tab view is a ViewGroup whose second child is the label TextView.
     */
    private static String label(View tab) {
        return ((TextView) ((android.view.ViewGroup) tab).getChildAt(1)).getText().toString();
    }

    @Test
    public void launcherReachesMainWithFourTabsAndSwitches() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        FOMainActivity main = launchToMain();
        String labels = "";
        for (int id : new int[] {R.id.fo_tab_bar_dynamic, R.id.fo_tab_bar_friend, R.id.fo_tab_bar_dis, R.id.fo_tab_bar_my}) {
            labels += label(main.findViewById(id)) + " ";
        }
        assertEquals("动态密码 交友 发现 我的 ", labels);
        assertTrue(main.findViewById(R.id.dynamic_pwd).isShown());
        main.findViewById(R.id.fo_tab_bar_friend).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.make_friend).isShown());
        assertTrue(!main.findViewById(R.id.dynamic_pwd).isShown());
        // Waits for the main screen's background request to show up in the stub state and for its
        // tab pages to exist, then checks that no dialog, such as a version prompt, was shown.
        idleUntil(() -> stub("state").contains("\"forbiddenType\"") && !main.tabPageMap.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Launches without permissions, confirms the explanation dialog, and answers request 1101 with
     * the given grant codes, where 0 means granted and -1 means denied. The transition activity
     * finishes in both cases. The return value tells whether any started intent targets the main
     * activity.
     */
    private static boolean asksThenGoesOn(int[] grants) {
        FOTransActivity trans = Robolectric.buildActivity(FOTransActivity.class).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您需要授权手机信息, 文件存储, 相机", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1101, shadowOf(trans).getLastRequestedPermission().requestCode);
        trans.onRequestPermissionsResult(1101, PERMS, grants);
        assertTrue(trans.isFinishing());
        // Drains every started intent, since other activities may be started before the main one
        // or instead of it.
        for (Intent i; (i = shadowOf(trans).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(FOMainActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void missingPermissionsAreAskedForAndRefusalEnds() {
        assertTrue(asksThenGoesOn(new int[] {0, 0, 0}));
        // A single denied permission, here the second, is enough to stop the main activity from
        // starting.
        assertTrue(!asksThenGoesOn(new int[] {0, -1, 0}));
    }

    @Test
    public void newerVersionOffersUpdateAndTooOldForcesDownload() {
        // A first main activity is brought up and waited on before the stub version changes, so
        // the prompts below come from the later instances.
        FOMainActivity warm = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        idleUntil(() -> !warm.tabPageMap.isEmpty());
        stub("version?LatestVersion=99");
        Robolectric.buildActivity(FOMainActivity.class).setup();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本(大小:64K),是否更新?", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("升级中", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // Clearing the shown dialogs stops the offer and upgrade dialogs from being found by
        // forced().
        ShadowDialog.reset();
        stub("version?MinVersion=99");
        Robolectric.buildActivity(FOMainActivity.class).setup();
        idleUntil(() -> forced() != null);
        assertTrue(forced().isShowing() && !shadowOf(forced()).isCancelable());
    }

    /**
     * Searches all shown dialogs rather than only the latest one, because other dialogs may be
     * shown after the forced-update one. Returns null while none matches, which the caller polls
     * on.
     */
    private static Dialog forced() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && "当前版本过低无法使用".equals(String.valueOf(shadowOf(d).getTitle()))) {
                return d;
            }
        }
        return null;
    }
}
