/*
 * Acts on taps in the fragment's popup menu by row position. Row 0 opens the scanner for a result,
 * and row 1 opens the dynamic activity. Row 2 only shows a toast. Row 3 opens the personal home
 * page when a user is logged in, or the login screen otherwise. The popup window is dismissed
 * after rows 0 to 3, while any other position returns early and leaves it open.
 */
package com.a51.fo.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.account.MmInfo;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOMeinvDynamicActivity;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.a51.fo.helper.ToastUtil;
import com.a51.zxing.android.CaptureActivity;
import com.util.log.Logger;

final class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    MenuItemClickListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        switch (i) {
            default:
                return;

            // The scan result comes back to the fragment with request code 0.
            case 0:
                Logger.logFormat("SCAN", new Object[0]);
                Intent intent = new Intent(fragment.context, CaptureActivity.class);
                fragment.startActivityForResult(intent, 0);
                break;

            case 1:
                Intent dynamicIntent = new Intent(fragment.context, FOMeinvDynamicActivity.class);
                fragment.startActivity(dynamicIntent);
                break;

            case 2:
                ToastUtil.showToast(fragment.context, "\u656C\u8BF7\u671F\u5F85");
                break;

            case 3:
                Context context = fragment.context;
                if (UserManager.isLoggedIn()) {
                    Intent homePageIntent = new Intent(fragment.context, FOPersonalHomePageActivity.class);
                    // The home page gets an MmInfo under the extra key "51" that carries only the
                    // display account stored for the current user.
                    MmInfo mminfo = new MmInfo();
                    Context userContext = fragment.context;
                    mminfo.setDisplayAccount(UserManager.getUserValue("display_account"));
                    homePageIntent.putExtra("51", mminfo);
                    fragment.startActivity(homePageIntent);
                } else {
                    PassportApi.startLoginActivity(fragment.context);
                }
                break;
        }
        fragment.popupMenu.popupWindow.dismiss();
    }

    final FOFriendFragment fragment;
}
