package com.a51.fo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Shared by the job tests: wait for async answers, and reach the stand-in server's test endpoints. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the paused main looper until cond holds; loopj and socket.io answer from other threads. */
    public static void idleUntil(BooleanSupplier cond) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Gives up after 20 seconds of wall time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // bounded, as a view animation that re-posts itself at a fixed clock (ptr's ScrollChecker) never goes idle
            for (int n = 0; n < 1000 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep lets background threads post their answers. Advancing the shadow
                // clock by the same 20 ms brings delayed posts due.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        }
    }

    /** Lets the login's follow-up user refresh land in the test that logged in, not the next one. */
    public static void settle() {
        // Half a second of wall time, spent running the looper.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** GET http://game.example/stub/{path}: reset, state, version?..., sms?mobile=, chat?..., message?... */
    public static String stub(String path) {
        // An HTTP error status makes openStream throw. That, like any other failure, becomes an
        // AssertionError.
        try (InputStream in = new URL("http://game.example/stub/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own PassportApi (seeded users: tester/test1234, alice/alice123, bob/bob12345). */
    public static ApiResponse login(String name, String password) {
        // A one-slot array because the anonymous callback cannot assign a local. idleUntil throws
        // on timeout, so null is never returned.
        final ApiResponse[] result = new ApiResponse[1];
        PassportApi.loginWithPassword(name, password, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                result[0] = response;
            }
        });
        idleUntil(() -> result[0] != null);
        settle();
        return result[0];
    }
}
