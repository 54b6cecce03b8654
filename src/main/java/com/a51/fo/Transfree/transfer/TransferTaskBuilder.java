/*
 * Fills one TransferTask through chained calls and returns that same instance from build.
 * enableCache and enableAsync return without changing the task.
 */
package com.a51.fo.Transfree.transfer;

import com.a51.fo.Transfree.style.holder.DefaultTransferHolder;
import com.a51.fo.data.DataHelper;

import java.util.List;

/** Second builder of a TransferTask: setBigUrls = big images, setUrls = thumbnails; Glide already caches and loads asynchronously. */
public class TransferTaskBuilder {
    private final TransferTask task = new TransferTask();

    public TransferTaskBuilder setBigUrls(List urls) {
        task.sourceUrls = urls;
        return this;
    }

    public TransferTaskBuilder setUrls(List urls) {
        // Unlike TransferBuilder.setPaths, this leaves the thumbnail flag off, so thumbnail
        // drawables are used only after enableThumbnail.
        task.originUrls = urls;
        return this;
    }

    public TransferTaskBuilder enableCache() {
        return this;
    }

    public TransferTaskBuilder enableProgress() {
        task.progress = true;
        return this;
    }

    public TransferTaskBuilder enableAsync() {
        return this;
    }

    public TransferTaskBuilder enableThumbnail() {
        task.thumbnail = true;
        return this;
    }

    public TransferTaskBuilder setListener(DefaultTransferHolder holder) {
        // Replaces the default holder, which supplies the progress view and the index label.
        task.holder = holder;
        return this;
    }

    public TransferTaskBuilder setOwner(DataHelper owner) {
        task.owner = owner;
        return this;
    }

    public TransferTask build() {
        return task;
    }
}
