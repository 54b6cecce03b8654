/*
 * Chained setters fill one TransferTask, which build hands back. build returns the same instance
 * every time, so setters called afterwards change the task already handed out.
 */
package com.a51.fo.Transfree.transfer;

import com.a51.fo.Transfree.image.source.PathSource;
import com.a51.fo.Transfree.image.source.UrlSource;
import com.a51.fo.cache.ImageCache;

import java.util.List;

/** Builds a TransferTask: setUrls = big images, setPaths = thumbnails, setExtras = captions. Lists are kept, not copied. */
public class TransferBuilder {
    private final TransferTask task = new TransferTask();

    public TransferBuilder setUrls(List urls) {
        task.sourceUrls = urls;
        return this;
    }

    public TransferBuilder setPaths(List paths) {
        task.originUrls = paths;
        // Also turns on thumbnails, so each page can show its thumbnail view's drawable while the
        // big image loads.
        task.thumbnail = true;
        return this;
    }

    public TransferBuilder setExtras(List extras) {
        task.extras = extras;
        return this;
    }

    public TransferBuilder useDefaults() {
        // Only the progress view is switched on. Every other flag keeps its default of false.
        task.progress = true;
        return this;
    }

    public TransferBuilder enableResize() {
        task.resize = true;
        return this;
    }

    public TransferBuilder enableCompress() {
        task.compress = true;
        return this;
    }

    public TransferBuilder enableRetry() {
        task.retry = true;
        return this;
    }

    public TransferBuilder addPathSource(PathSource source) {
        // Replaces the path source that every task already starts with.
        task.pathSource = source;
        return this;
    }

    public TransferBuilder addUrlSource(UrlSource source) {
        task.urlSource = source;
        return this;
    }

    public TransferBuilder setCache(ImageCache cache) {
        task.cache = cache;
        return this;
    }

    public TransferTask build() {
        return task;
    }
}
