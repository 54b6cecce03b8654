/*
 * Calls must go create, apply, show. show does nothing without a task that has at least one image,
 * or while the viewer is already showing. show builds a ViewPager whose pages are made on demand
 * by page. page stacks the image, the progress view and an optional caption, then calls load,
 * which picks the local path source or the Glide URL source for each image. Callbacks hear onShow
 * when the viewer opens and onDismiss when it closes, after which the list is emptied. release
 * drops the dialog and the task.
 */
package com.a51.fo.Transfree.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/** Full-screen image viewer: a dialog paging through a TransferTask's images; a tap closes it. */
public class Transfer implements DialogInterface.OnDismissListener {
    private final Activity activity;
    /**
     * Shared by show, addCallback and onDismiss. The list is emptied on every dismissal, so
     * callbacks must be added again for the next show.
     */
    private final ArrayList<TransferCallback> callbacks = new ArrayList<TransferCallback>();
    private TransferTask task;
    private Dialog dialog;

    Transfer(Activity activity) {
        this.activity = activity;
    }

    public static Transfer create(Activity activity) {
        return new Transfer(activity);
    }

    public Transfer apply(TransferTask task) {
        this.task = task;
        return this;
    }

    public Transfer show(TransferCallback callback) {
        // Returning early here leaves the passed callback unregistered.
        if (task == null || task.count() == 0 || isShowing()) {
            return this;
        }
        if (callback != null) {
            callbacks.add(callback);
        }
        final TextView index = task.holder.createIndex(activity);
        final ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return task.count();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                // The pager builds pages when it needs them and removes them in destroyItem, so a
                // page swiped back into view loads its image again.
                View page = page(position);
                ((ViewGroup) container).addView(page);
                return page;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewGroup) container).removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                task.holder.updateIndex(index, position, task.count());
            }
        });
        // Clamps the requested index into range. Index 5 with 3 images opens page 2, and -1 opens
        // page 0.
        int current = Math.max(0, Math.min(task.index, task.count() - 1));
        pager.setCurrentItem(current);
        task.holder.updateIndex(index, current, task.count());
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        root.addView(index, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(this);
        dialog.show();
        // The loop runs over a copy, so a callback that adds another through addCallback does not
        // break it.
        for (TransferCallback c : new ArrayList<TransferCallback>(callbacks)) {
            c.onShow();
        }
        return this;
    }

    public Transfer addCallback(TransferCallback callback) {
        callbacks.add(callback);
        if (isShowing()) {
            // A callback added while the dialog is up hears onShow at once.
            callback.onShow();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismiss();
        // After release, show does nothing until apply supplies a new task.
        dialog = null;
        task = null;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        for (TransferCallback c : new ArrayList<TransferCallback>(callbacks)) {
            c.onDismiss();
        }
        // The list is emptied after notifying, so a later show starts with only its own callback.
        callbacks.clear();
    }

    private View page(final int position) {
        FrameLayout page = new FrameLayout(activity);
        final ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image);
        final View progress = task.holder.createProgress(activity);
        page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        String caption = task.caption(position);
        if (caption != null) {
            TextView text = new TextView(activity);
            text.setTextColor(Color.WHITE);
            text.setText(caption);
            text.setGravity(Gravity.CENTER);
            page.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Boolean.TRUE tag marks a failed URL load. With retry on, a tap reloads the
                // image, and any other tap closes the viewer.
                if (image.getTag() == Boolean.TRUE && task != null && task.retry) {
                    image.setTag(null);
                    load(position, image, progress);
                } else {
                    dismiss();
                }
            }
        });
        load(position, image, progress);
        return page;
    }

    private void load(final int position, final ImageView image, final View progress) {
        final String src = task.source(position);
        // The progress view starts visible only when the task asks for it. Local files decode
        // right here, so their progress view is hidden straight after.
        progress.setVisibility(task.progress ? View.VISIBLE : View.GONE);
        if (src == null) {
            progress.setVisibility(View.GONE);
        } else if (task.pathSource != null && task.pathSource.accepts(src)) {
            task.pathSource.load(src, image, task.resize, task.compress);
            progress.setVisibility(View.GONE);
        } else if (task.urlSource != null) {
            // The thumbnail view's current drawable, if there is one, stands in until the big
            // image arrives.
            task.urlSource.load(src, image, task.thumbnail(position), new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean first) {
                    progress.setVisibility(View.GONE);
                    image.setTag(Boolean.TRUE);
                    // Returning false from both methods lets Glide still apply the result or the
                    // failure to the view itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable r, String model, Target<GlideDrawable> target, boolean cached, boolean first) {
                    progress.setVisibility(View.GONE);
                    if (task != null) {
                        // Each successfully loaded URL goes to task.loaded for the cache and the
                        // owner.
                        task.loaded(model);
                    }
                    return false;
                }
            });
        }
    }
}
