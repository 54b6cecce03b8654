/*
 * Drives the profile tab of the main activity end to end under Robolectric, against a stub backend
 * reset to known data. The test logs in, opens the tab and checks the name, points and level
 * fields. It then walks the avatar flow: popup, album pick intent, crop intent, a progress dialog
 * during upload and a success toast. Next it reads the stub's state to confirm the uploaded file
 * name and a status value. Finally it expects a second avatar tap to give the under-review toast.
 * Each step that loads or uploads is awaited with idleUntil because it finishes asynchronously.
 */
package com.a51.fo.fragment;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.a51.fo.R;
import com.a51.fo.activity.FOMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FOMyFragmentTest {

    @Test
    public void profileAvatarUploadAndReviewState() {
        FOMainActivity main = Robolectric.buildActivity(FOMainActivity.class).setup().get();
        // The stub is reset before logging in, so the points and level asserted below come from
        // its initial data.
        stub("reset");
        login("tester", "test1234");
        main.findViewById(R.id.fo_tab_bar_my).performClick();
        // The tab switch replaces the fragment asynchronously; waiting until the container holds
        // the profile fragment keeps the cast on the next line from failing.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fo_main_fragment_container) instanceof FOMyFragment);
        FOMyFragment my = (FOMyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fo_main_fragment_container);
        assertTrue(my.nameText.getText().toString().startsWith("测试员("));
        assertEquals("120", my.pointsText.getText().toString());
        assertEquals("3", my.levelText.getText().toString());

        my.avatarView.performClick();
        idleUntil(() -> my.popupWindow != null && my.popupWindow.isShowing());
        my.popupWindow.getContentView().findViewById(R.id.popup_pick_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // No real picker runs, so receiveResult hands back a content URI as if an image had been
        // chosen, and that result must lead to the crop request checked next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(240, crop.intent.getIntExtra("outputY", 0));
        // A 180x240 bitmap is returned in the "data" extra of the crop result; receiving it starts
        // the upload and its progress dialog.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(180, 240, Bitmap.Config.ARGB_8888)));
        // The dialog is captured before waiting, so the later isShowing check follows this same
        // instance until the upload completes.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在上传头像…", shadowOf(loading).getMessage().toString());
        idleUntil(() -> !loading.isShowing());
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        String state = stub("state");
        // The stub state must now hold the uploaded file name and a status value of 4, and the
        // next tap is expected to take the review-pending branch because of it.
        assertTrue(state.contains("face_10001_big.png") && state.contains("\"fav_userface_status\":4"));

        // With the pending avatar stored, a second tap must end in the review toast.
        my.avatarView.performClick();
        idleUntil(() -> "您提交的照片正在审核中,请耐心等候审核结果".equals(ShadowToast.getTextOfLatestToast()));
    }
}
