package com.a51.fo.activity.gamebox;

import static com.a51.fo.TestSupport.idleUntil;
import static com.a51.fo.TestSupport.stub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.a51.fo.R;
import com.a51.fo.f.download.DownloadSlice;
import com.a51.fo.game.DownloadDao;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.game.GameInfo;
import com.a51.fo.receiver.FODownloadBroadcast;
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
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {
    @Test
    public void resumedDownloadContinuesFromSavedSliceOffsets() throws Exception {
        stub("reset");
        network(ConnectivityManager.TYPE_WIFI);
        String pkg = "com.example.game.tlbb", url = "http://download.example/games/" + pkg + ".apk";
        byte[] bytes = serverBytes(pkg);
        int n = bytes.length, part = n / 6, done = 1000;
        DownloadDao dao = new DownloadDao();
        dao.deleteByUrl(url);
        List<DownloadSlice> slices = new ArrayList<>();
        try (RandomAccessFile f = new RandomAccessFile(apk(pkg), "rw")) {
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
        assertEquals(6 * done, progress.getProgress());
        button.performClick();
        idleUntil(() -> "安装".equals(button.getText().toString()));
        assertArrayEquals(bytes, Files.readAllBytes(apk(pkg).toPath()));
    }

    static FOGameInfoPageActivity open(String gameId) {
        DownloadHandler.clearAll(); // as the game box home does: tasks of earlier tests point at their own storage
        FODownloadBroadcast.clearDownloads();
        GameInfo game = new GameInfo();
        game.setGameId(gameId);
        return Robolectric.buildActivity(FOGameInfoPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FOGameInfoPageActivity.class).putExtra("51_game_box", game)).setup().get();
    }

    static void network(int type) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        new FODownloadBroadcast().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    static File apk(String pkg) {
        File dir = new File(Environment.getExternalStorageDirectory(), "game_download");
        dir.mkdirs();
        return new File(dir, pkg + ".apk");
    }

    static byte[] serverBytes(String pkg) throws Exception {
        try (InputStream in = new URL("http://download.example/games/" + pkg + ".apk").openStream()) {
            return in.readAllBytes();
        }
    }
}
