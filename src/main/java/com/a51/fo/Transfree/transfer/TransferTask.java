/*
 * Holds everything one viewer session needs. The builders fill its package-private fields, and
 * Transfer reads them through count, source, thumbnail and caption, which give null or zero for a
 * missing list or an index past its end. loaded passes a loaded URL to the cache and the owner
 * when they are set.
 */
package com.a51.fo.Transfree.transfer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.a51.fo.Transfree.image.source.PathSource;
import com.a51.fo.Transfree.image.source.UrlSource;
import com.a51.fo.Transfree.style.holder.DefaultTransferHolder;
import com.a51.fo.cache.ImageCache;
import com.a51.fo.data.DataHelper;

import java.util.List;

/** One viewer set-up: big images, their thumbnails, captions, the clicked index and the thumbnails' ImageViews. */
public class TransferTask {
    List sourceUrls;
    List originUrls;
    List extras;
    List originViews;
    int index;
    boolean progress, retry, thumbnail, resize, compress;
    /**
     * Each task starts with its own URL source, path source and default holder, so a builder need
     * not set them.
     */
    UrlSource urlSource = new UrlSource();
    PathSource pathSource = new PathSource();
    DefaultTransferHolder holder = new DefaultTransferHolder();
    ImageCache cache;
    DataHelper owner;

    public void setPosition(int position) {
        index = position;
    }

    public void setCurrentIndex(int position) {
        index = position;
    }

    public void setImageViews(List imageViews) {
        originViews = imageViews;
    }

    int count() {
        int n = sourceUrls == null ? 0 : sourceUrls.size();
        // The big-image list decides the count unless it is missing or empty, in which case the
        // thumbnails count. Example: no big images and 4 thumbnails give 4.
        return n > 0 ? n : originUrls == null ? 0 : originUrls.size();
    }

    String source(int i) {
        // A null or missing big-image entry falls back to the thumbnail entry at the same index.
        if (sourceUrls != null && i < sourceUrls.size() && sourceUrls.get(i) != null) {
            return String.valueOf(sourceUrls.get(i));
        }
        return originUrls != null && i < originUrls.size() ? String.valueOf(originUrls.get(i)) : null;
    }

    Drawable thumbnail(int i) {
        if (thumbnail && originViews != null && i < originViews.size() && originViews.get(i) instanceof ImageView) {
            return ((ImageView) originViews.get(i)).getDrawable();
        }
        return null;
    }

    String caption(int i) {
        return extras != null && i < extras.size() && extras.get(i) instanceof String ? (String) extras.get(i) : null;
    }

    void loaded(String url) {
        if (cache != null) {
            cache.add(url);
        }
        if (owner != null) {
            owner.onImageLoaded(url);
        }
    }
}
