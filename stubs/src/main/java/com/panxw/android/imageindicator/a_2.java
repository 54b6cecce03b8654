// Stand-in for panxw ImageIndicator's auto-play manager under its shrunk name a_2 (arguments lost in the calls):
// b = enable, c = play count, a = timing, d = start the loop, e = stop. Flips the view to its next item on a timer.
package com.panxw.android.imageindicator;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private final ImageIndicatorView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;
    private int times = Integer.MAX_VALUE;
    private long startDelay = 3000, interval = 3000;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            int n = view.getTotalCount();
            if (!enabled || n < 2 || times <= 0) return;
            int next = (view.getCurrentIndex() + 1) % n;
            if (next == 0) times--;
            view.setCurrentItem(next);
            handler.postDelayed(this, interval);
        }
    };

    public a_2(ImageIndicatorView view) { this.view = view; }

    public void b() { enabled = true; }

    public void c() { times = Integer.MAX_VALUE; }

    /**
     * Both delays are fixed at 3000 ms here, while the library's manager takes them as arguments.
     */
    public void a() { startDelay = 3000; interval = 3000; }

    public void d() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, startDelay);
    }

    public void e() {
        enabled = false;
        handler.removeCallbacks(tick);
    }
}
