/*
 * Glide listener that adds the photo URL at its position to the activity's imageCache once that
 * image is ready.
 */
package com.a51.fo.activity.userinfo;

final class PhotoLoadListener implements com.bumptech.glide.request.RequestListener {
    final UserInfoPhotoAdapter adapter;
    final int position;

    PhotoLoadListener(UserInfoPhotoAdapter adapter2, int i) {
        this.adapter = adapter2;
        this.position = i;
    }

    /**
     * Returning false lets Glide handle the failure itself.
     */
    public final boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) { return false; }
    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The photo entry is cast to String, so the adapter's photos must hold URL strings.
        this.adapter.activity.imageCache.add((String) this.adapter.photos.get(this.position));
        // Returning false leaves setting the resource on the target to Glide.
        return false;
    }
}
