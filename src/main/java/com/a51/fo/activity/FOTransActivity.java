/*
 * Gates the main screen on phone-state, storage-read and camera permissions. When all three are
 * held, it starts a repeating timer task. Otherwise it shows a confirm dialog naming some of the
 * missing ones, or requests them directly. The permission result opens the main screen only if all
 * three end up granted, and closes this screen otherwise. The timer task and the dialog callback
 * both receive this activity.
 */
package com.a51.fo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FOTransActivity extends FOBaseActivity {
    /**
     * Finishing after starting the main activity removes this screen from the back stack.
     */
    final void goToMain() {
        startActivity(new Intent(this, FOMainActivity.class));
        this.finish();
    }

    /**
     * Adds the permission to permissionsNeeded when it is not granted. In that case it returns
     * false only when no rationale should be shown, as on a first request or after the user chose
     * not to be asked again. It returns true for a granted permission.
     */
    private boolean checkPermission(List permissionsNeeded, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fo_trans);

        List  permissionsRequestList = new ArrayList();
        List needPermissions = new ArrayList();
        // Each false result adds a readable label, so the dialog message names only those
        // permissions.
        if (!checkPermission(needPermissions, Manifest.permission.READ_PHONE_STATE)) {
            permissionsRequestList.add("手机信息");
        }
        if (!checkPermission(needPermissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsRequestList.add("文件存储");
        }
        if (!checkPermission(needPermissions, Manifest.permission.CAMERA)) {
            permissionsRequestList.add("相机");
        }
        if (needPermissions.size() > 0) {
            Logger.i("permissionsNeeded:" + permissionsRequestList.size());
            if(permissionsRequestList.size() > 0) {             // Need Rationale
                // Joins the labels with commas; two labels give 您需要授权手机信息, 相机.
                String message = "您需要授权" + permissionsRequestList.get(0);
                for (int i = 1; i < permissionsRequestList.size(); i++) {
                    message = message + ", " + permissionsRequestList.get(i);
                }
                Logger.i("message:" + message);
                // The callback receives the full list of missing permissions, not only the
                // labelled ones.
                ToastUtil.showConfirmDialog(this, message, "确定", "取消", new PermissionCallback(this, needPermissions));
                return;
            } else {            // No explanation needed, we can request the permission.
                Logger.i("nomessage:");
                // 1101 is the request code matched in onRequestPermissionsResult.
                FOTransActivity.this.requestPermissions((String[])needPermissions.toArray(new String[needPermissions.size()]), 1101);
                return;
            }
        } else {
            // With every permission held, the task runs immediately and then every 1000 ms on the
            // timer's own background thread.
            timer.schedule(checkTask, 0, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1101: {
                // Initialize the map with all permissions granted
                Map perms = new HashMap();
                // Granted defaults cover permissions left out of the request because they were
                // already held. If the request is interrupted and the arrays come back empty, all
                // three stay granted and the main screen opens.
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (((int) perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                        && ((int) perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && ((int) perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    goToMain();             // All Permissions Granted
                } else { finish(); }
                // Permission Denied
            }
            default: {
                // Ignore all other requests.
            }
        }
    }

    int counter = 1;
    Timer timer = new Timer();
    TimerTask checkTask = new CountdownTask(this);

}
