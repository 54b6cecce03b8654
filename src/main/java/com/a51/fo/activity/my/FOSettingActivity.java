/*
 * Settings screen that shows the combined size of three cache folders, clears them on request,
 * opens the notification settings screen and starts logout. onCreate wires the click listeners,
 * fixes storageRoot and fills the size label, which onClick later reads to decide whether there is
 * anything to clear. The logout button is shown only when a user is logged in, and LogoutCallback
 * hides it again after a successful server logout.
 */
package com.a51.fo.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.FileUtil;
import com.a51.fo.helper.ToastUtil;

import java.io.File;
import java.math.BigDecimal;

/**
 * 设置里面
 */
public class FOSettingActivity extends FOBaseEmptyActivity implements View.OnClickListener {
    private RelativeLayout clearCacheLayout;
    private TextView cacheSizeText;
    private RelativeLayout messageLayout;
    /**
     * Package-private so LogoutCallback can hide it after logout succeeds.
     */
    TextView logoutButton;
    /**
     * External storage root ending in a separator. Appending "cache" gives the shared cache folder
     * path that both updateCacheSize and the clear action use.
     */
    private String storageRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentLayoutId = R.layout.fo_activity_setting;
        super.onCreate(savedInstanceState);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.setting_clear_cache);
        clearCacheLayout.setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.setting_cache_size);
        messageLayout = (RelativeLayout) findViewById(R.id.setting_message);
        messageLayout.setOnClickListener(this);
        // Must be set before updateCacheSize on the next line, which builds a path from it.
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        updateCacheSize();
        logoutButton = (TextView) findViewById(R.id.setting_logout);
        logoutButton.setOnClickListener(this);
        if (UserManager.isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
        setTitleText("\u8bbe\u7f6e");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.setting_clear_cache:
                // The label reads exactly "0.0B" when the last measured total was zero bytes,
                // because updateCacheSize prints a sub-kilobyte double with a B suffix. In that
                // case nothing is deleted. Any other formatting of zero would bypass this check.
                if (cacheSizeText.getText().toString().equals("0.0B")) {
                    ToastUtil.showInfoToast(this, "\u5df2\u6e05\u7406");
                    break;
                }
                ToastUtil.showLoading(this, "\u6b63\u5728\u6e05\u7406\u2026");
                // The external cache directory is deleted only while external storage is mounted;
                // the app cache and the root cache folder are deleted either way.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    FileUtil.deleteFiles(getExternalCacheDir());
                }
                FileUtil.deleteFiles(getCacheDir());
                FileUtil.deleteFiles(new File(storageRoot + "cache"));
                ToastUtil.showInfoToast(this, "\u6e05\u7406\u5b8c\u6bd5");
                // Re-measures so the label, and therefore the next "0.0B" check, reflects what is
                // left after deletion.
                updateCacheSize();
                break;
            case R.id.setting_message:
                startActivity(new Intent(this, FOMessageActivity.class));
                break;
            case R.id.setting_logout:
                ToastUtil.showLoading(this, "\u6b63\u5728\u9000\u51fa\u2026");
                // The result arrives in LogoutCallback, which hides the logout button only on
                // success.
                PassportApi.logout(new LogoutCallback(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新显示的缓存大小
     */
    private void updateCacheSize() {
        // Sums the root cache folder, the app cache and the external cache, then divides by 1024
        // until the value is below 1 of the next unit. Any exception is printed and leaves the
        // label unchanged.
        try {
            long rootCacheSize = FileUtil.getSize(new File(storageRoot + "cache"));
            long cacheSize = FileUtil.getSize(getCacheDir());
            double size = rootCacheSize + FileUtil.getSize(getExternalCacheDir()) + cacheSize;
            String result;
            double kb = size / 1024d;
            // Example: 0 bytes gives "0.0B". 1536 bytes gives kb 1.5 with mb below 1, so "1.50KB".
            // 3,145,728 bytes gives mb 3.0, so "3.00MB".
            if (kb < 1) {
                result = size + "B";
            } else {
                double mb = kb / 1024d;
                if (mb < 1) {
                    // Passing Double.toString into BigDecimal keeps the decimal digits the double
                    // prints, then setScale(2, HALF_UP) rounds to two places; for example, 1.005
                    // becomes "1.01".
                    result = new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
                } else {
                    double gb = mb / 1024d;
                    if (gb < 1) {
                        result = new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                    } else {
                        double tb = gb / 1024d;
                        if (tb < 1) {
                            result = new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                        } else {
                            result = new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                        }
                    }
                }
            }
            cacheSizeText.setText(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
