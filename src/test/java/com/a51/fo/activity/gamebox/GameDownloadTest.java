/*
 * Robolectric tests of the game-box download flow on FOGameInfoPageActivity. The first test
 * downloads over mobile data after a confirm dialog, pauses and resumes, installs, opens the
 * installed game and finds it in my games. The second seeds six saved slices in DownloadDao plus a
 * partly written file and checks that the download resumes from them. Helpers clear download state
 * before opening a page, fake the active network through a broadcast, and derive the apk path and
 * URL from the package name. This lets the file the app writes be compared byte for byte with the
 * server's.
 */
package com.a51.fo.activity.gamebox;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.login;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.a51.fo.R;
import com.a51.fo.f.download.DownloadSlice;
import com.a51.fo.game.DownloadDao;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.receiver.FODownloadBroadcast;
import com.a51.fo.receiver.FOGameBroadcast;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {
    @Test
    public void downloadOnMobileDataInstallOpenAndMyGames() throws Exception {
        stub("reset");
        login("tester", "test1234");
        String pkg = "com.example.game.zhuxian";
        File apk = apk(pkg);
        FOGameInfoPageActivity a = open("101");
        network(ConnectivityManager.TYPE_MOBILE); // after open(): a task of the last test would show its own dialog
        TextView button = a.findViewById(R.id.action_button);
        // A click before a listener is attached would be lost, so the test waits for one.
        idleUntil(button::hasOnClickListeners);
        button.performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前处在移动网络下，是否用流量下载？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The method reference evaluates getTask immediately, so the task must already exist after
        // the dialog's positive click, or this throws before any waiting.
        idleUntil(DownloadHandler.getTask(url(pkg))::isDownloading);
        button.performClick(); // pause while the slices download, then go on from what they saved
        assertEquals("继续下载", button.getText().toString());
        button.performClick();
        idleUntil(() -> "安装".equals(button.getText().toString()));
        assertArrayEquals(serverBytes(pkg), Files.readAllBytes(apk.toPath()));
        // After completion the page starts the package-installer intent with the apk MIME type and
        // the downloaded file's path.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // Waits until the stub state records this package with value 1.
        idleUntil(() -> stub("state").contains("\"" + pkg + "\":1"));

        // Registering a launcher activity for the package lets the app resolve a launch intent for
        // the game.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(main); // the installer put the game on the device
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // addressed to the manifest's receiver: the host registers manifest filters without their package: data scheme
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)).setComponent(new ComponentName(a, FOGameBroadcast.class)));
        idleUntil(() -> "打开".equals(button.getText().toString()));
        button.performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent launch = shadowOf(a).getNextStartedActivity();
        assertEquals(main, launch.getComponent());
        // The launch intent carries the logged-in username as an extra.
        assertEquals("tester", launch.getStringExtra("username"));
        // an update of the game starts with a removal that is replacing it: the game stays in my games
        a.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, true).setComponent(new ComponentName(a, FOGameBroadcast.class)));
        // Runs the receiver's work before my games loads, so a replacing removal that dropped the
        // game would show up as a missing row.
        shadowOf(Looper.getMainLooper()).idle();

        FOMyGamesActivity my = Robolectric.buildActivity(FOMyGamesActivity.class).setup().get();
        ListView list = my.findViewById(R.id.gamelist);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("诛仙", ((GameInfo) list.getAdapter().getItem(0)).getGameName());
    }

    @Test
    public void resumedDownloadContinuesFromSavedSliceOffsets() throws Exception {
        stub("reset");
        network(ConnectivityManager.TYPE_WIFI);
        String pkg = "com.example.game.tlbb", url = url(pkg);
        byte[] bytes = serverBytes(pkg);
        // part is a sixth of the file and done is 1000 bytes saved per slice. The end offsets are
        // inclusive: with n = 60010, part = 10001, slice 0 covers 0..10000 and slice 5 covers
        // 50005..60009, so the last slice takes the remainder.
        int n = bytes.length, part = n / 6, done = 1000;
        DownloadDao dao = new DownloadDao();
        // Removes rows of earlier runs for this URL, so only the six slices below are loaded.
        dao.deleteByUrl(url);
        List<DownloadSlice> slices = new ArrayList<>();
        try (RandomAccessFile f = new RandomAccessFile(apk(pkg), "rw")) {
            // Pre-sizes the file to n so every seek lands inside it. Each slice's first 1000 bytes
            // are copied from the server bytes at its start offset, which matches its saved done
            // count.
            f.setLength(n);
            for (int i = 0; i < 6; i++) {
                slices.add(new DownloadSlice(i, i * part, i == 5 ? n - 1 : (i + 1) * part - 1, done, url));
                f.seek(i * part);
                f.write(bytes, i * part, done);
            }
        }
        dao.saveInfos(slices);
        FOGameInfoPageActivity a = open("102");
        TextView button = a.findViewById(R.id.action_button);
        ProgressBar progress = a.findViewById(R.id.game_info_progress);
        idleUntil(() -> "继续下载".equals(button.getText().toString()));
        // The progress bar shows the saved total, 6 × 1000 = 6000, before any new bytes arrive.
        assertEquals(6 * done, progress.getProgress());
        button.performClick();
        idleUntil(() -> "安装".equals(button.getText().toString()));
        // Byte equality with the server file checks that the resumed slices filled in the rest
        // correctly.
        assertArrayEquals(bytes, Files.readAllBytes(apk(pkg).toPath()));
    }

    static FOGameInfoPageActivity open(String gameId) {
        // Builds the page from a GameInfo that carries only the id, under the 51_game_box extra.
        DownloadHandler.clearAll(); // as the game box home does: tasks of earlier tests point at their own storage
        FODownloadBroadcast.clearDownloads();
        GameInfo game = new GameInfo();
        game.setGameId(gameId);
        return Robolectric.buildActivity(FOGameInfoPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FOGameInfoPageActivity.class).putExtra("51_game_box", game)).setup().get();
    }

    static void network(int type) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the shadow's active network, broadcasts CONNECTIVITY_ACTION so receivers react, and
        // idles the main looper so they run before the method returns.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File apk(String pkg) {
        File dir = new File(Environment.getExternalStorageDirectory(), "game_download");
        // mkdirs makes sure the directory exists, so RandomAccessFile can create the file there.
        dir.mkdirs();
        return new File(dir, pkg + ".apk");
    }

    static String url(String pkg) {
        return "http://download.example/games/" + pkg + ".apk";
    }

    static byte[] serverBytes(String pkg) throws Exception {
        // Expected bytes are read straight from the download URL, the same source the app
        // downloads from.
        try (InputStream in = new URL(url(pkg)).openStream()) {
            return in.readAllBytes();
        }
    }
}
