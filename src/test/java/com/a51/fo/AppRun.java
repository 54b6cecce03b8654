/*
 * Follows the launcher path under Robolectric: it resolves the package's launcher activity, grants
 * every permission the manifest requests, builds that activity and waits until it finishes. It
 * then builds the activity that the first one started, runs the looper for about three seconds and
 * prints the visible text of its view tree. This relies on the first activity starting another
 * before it finishes; if it starts none, next is null and the run fails.
 */
package com.a51.fo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app: the manifest's launcher, permissions granted, up to FOMainActivity; prints the screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match, and throws when the package has no launcher activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Permissions are granted before any activity is built, so permission checks made during
        // setup already pass.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity first = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched " + info.activityInfo.name);
        // The looper keeps running until the launcher activity finishes itself.
        TestSupport.idleUntil(first::isFinishing);
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("now showing " + activity.getClass().getName());
        // Three seconds of wall time spent idling the looper lets delayed and asynchronous work
        // fill the screen before it is printed.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are skipped, and each level down adds one space of indent.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
