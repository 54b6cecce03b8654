/*
 * Opens an installed game from a tap. It asks the package manager for the launch intent of the
 * game's package. It then either posts a LaunchRunnable to the main looper or starts the activity
 * directly, depending on UserManager.loadUserInfo().
 */
package com.a51.fo.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.a51.fo.account.UserManager;
import com.a51.fo.game.GameInfo;

final class LaunchClickListener implements View.OnClickListener {
    final DownloadActionHandler actionHandler;
    final Context context;
    final GameInfo game;

    LaunchClickListener(DownloadActionHandler downloadActionHandler, Context context, GameInfo gameInfo) {
        this.actionHandler = downloadActionHandler;
        this.context = context;
        this.game = gameInfo;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(this.game.getGamePackage());
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, so the same not-installed toast is shown.
            if (launchIntentForPackage == null) {
                Toast.makeText(this.context, "未安装", Toast.LENGTH_LONG).show();
                return;
            }
            // When loadUserInfo returns true, the launch is deferred to the main thread through
            // LaunchRunnable along with the intent.
            if (UserManager.loadUserInfo()) {
                new Handler(this.context.getMainLooper()).post(new LaunchRunnable(this, launchIntentForPackage));
            } else {
                this.context.startActivity(launchIntentForPackage);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, "未安装", Toast.LENGTH_LONG).show();
        }
    }
}
