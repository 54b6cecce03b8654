// Stand-in for panxw ImageIndicatorView (not served by any registry here): shows its items (image URLs or
// added views) one at a time with a row of dots, flips them by swiping, reports item clicks to g.
package com.panxw.android.imageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageIndicatorView extends RelativeLayout {
    private final FrameLayout pages;
    private final LinearLayout dots;
    private final List<View> items = new ArrayList<View>();
    private g listener;
    private int current;
    private boolean dotsShown = true;
    private float downX;
    private boolean moved;
    private a_2 autoPlay;

    public ImageIndicatorView(Context context) { this(context, null); }

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(6);
        addView(dots, lp);
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density); }

    public void a(g l) { listener = l; }

    public void a(List urls) {
        items.clear();
        pages.removeAllViews();
        for (Object url : urls) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext().getApplicationContext()).load(String.valueOf(url)).into(iv);
            addViewItem(iv);
        }
    }

    public void addViewItem(View v) {
        items.add(v);
        pages.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void f() { dotsShown = true; }

    public void g() { show(); }

    public void show() { setCurrentItem(current < items.size() ? current : 0); }

    public void setImages(List urls) { a(urls); }

    public void refresh() { show(); }

    public void start() {
        if (autoPlay != null) autoPlay.e();
        autoPlay = new a_2(this);
        autoPlay.b();
        autoPlay.d();
    }

    public int getTotalCount() { return items.size(); }

    public int getCurrentIndex() { return current; }

    /**
     * Pages switch only by visibility, with no slide animation, unlike the ViewPager the library
     * pages with, and the dots are rebuilt as plain squares on every call.
     */
    public void setCurrentItem(int index) {
        current = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setVisibility(i == index ? VISIBLE : GONE);
        dots.removeAllViews();
        dots.setVisibility(dotsShown && items.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < items.size(); i++) {
            View d = new View(getContext());
            d.setBackgroundColor(i == index ? 0xffffffff : 0x80ffffff);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(d, lp);
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            moved = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            moved = true;
            return true;
        }
        return false;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                int n = items.size();
                // Swipes wrap around, unlike a ViewPager, which stops at its ends: with n = 3, a
                // left swipe on item 2 gives (2+1)%3 = 0 and a right swipe on item 0 gives (0+2)%3
                // = 2.
                if (moved && n > 1) setCurrentItem((current + (ev.getX() < downX ? 1 : n - 1)) % n);
                else if (!moved) performClick();
                break;
        }
        return true;
    }

    @Override public boolean performClick() {
        super.performClick();
        if (listener != null && current < items.size()) listener.a(current);
        return true;
    }
}
