/*
 * Handles taps on the fragment's popup menu by position. Position 0 opens the scanner for a result
 * with request code 0, 1 opens the dynamic activity, and 2 shows a toast. Position 3 opens the
 * user's own home page, or the login screen when no one is logged in. Each of these positions then
 * dismisses the menu popup.
 */
package com.a51.fo.fragment.yydb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.activity.FOMeinvDynamicActivity;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.helper.ToastUtil;
import com.a51.zxing.android.CaptureActivity;
import com.logging.core.Logger;

final class NewFriendMenuClickListener implements AdapterView.OnItemClickListener {
    final FONewFriendFragment fragment;

    NewFriendMenuClickListener(FONewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            case 0:
                Logger.debug("SCAN", new Object[0]);
                Intent intent0 = new Intent(fragment.context, CaptureActivity.class);
                fragment.startActivityForResult(intent0, 0);
                break;
            case 1:
                Intent intent1 = new Intent(fragment.context, FOMeinvDynamicActivity.class);
                fragment.startActivity(intent1);
                break;
            case 2:
                ToastUtil.show(fragment.context, "敬请期待");
                break;
            case 3:
                // The home page receives a new MmInfo under the extra key "51". That MmInfo
                // carries only the logged-in user's display account.
                if (UserManager.isLoggedIn()) {
                    Intent intent3 = new Intent(fragment.context, FOPersonalHomePageActivity.class);
                    MmInfo mmInfo = new MmInfo();
                    mmInfo.setDisplayAccount(UserManager.getUserValue("display_account"));
                    intent3.putExtra("51", mmInfo);
                    fragment.startActivity(intent3);
                    break;
                } else {
                    PassportApi.startLoginActivity(fragment.context);
                    break;
                }
            // Any other position returns early and leaves the popup open.
            default:
                return;
        }
        fragment.menuPopup.popupWindow.dismiss();
    }
}
