package com.a51.fo.activity.userinfo;

final class PhotoLoadListener implements com.bumptech.glide.g.e_2 {
    final UserInfoPhotoAdapter adapter;
    final int position;

    PhotoLoadListener(UserInfoPhotoAdapter adapter2, int i) {
        this.adapter = adapter2;
        this.position = i;
    }

    @Override
    public final boolean a() {
        this.adapter.activity.imageCache.add((String) this.adapter.photos.get(this.position));
        return false;
    }
}
