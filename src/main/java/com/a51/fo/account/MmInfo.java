/*
 * Holds one user profile as a serializable bean: string profile fields, four int counters and a
 * list of photo maps. The photo accessors read that list by index and key, and turn a null list,
 * an index past the end or an absent key into an empty string instead of null. Equality and hash
 * code rest on uid alone, so two instances with the same uid match in sets and maps whatever their
 * other fields hold.
 */
package com.a51.fo.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class MmInfo extends MmBase implements Serializable {
    /**
     * The field display backs getDisplayAccount and setDisplayAccount; province has a setter here
     * but no getter.
     */
    private String uid, nickname, display, userType, face, video, background, picture, avatarUrl, province;
    private String userDesc, stature, shape, work, study, sprov, idea;
    private int score, vconfirm, near, charm;
    /**
     * Each map is one photo, read by key in getPhoto; the element type is a raw Map, so values
     * come back as Object and are turned into text with toString.
     */
    private ArrayList<Map> photoList;

    public final String getUid() { return uid; }
    public final void setUid(String uid) { this.uid = uid; }
    public final String getNickname() { return nickname; }
    public final void setNickname(String nickname) { this.nickname = nickname; }
    public final String getDisplayAccount() { return display; }
    public final void setDisplayAccount(String display) { this.display = display; }
    public final String getUserType() { return userType; }
    public final void setUserType(String userType) { this.userType = userType; }
    public final String getFace() { return face; }
    public final void setFace(String face) { this.face = face; }
    public final String getVideo() { return video; }
    public final void setVideo(String video) { this.video = video; }
    public final String getBackground() { return background; }
    public final void setBackground(String background) { this.background = background; }
    public final String getPicture() { return picture; }
    public final void setPicture(String picture) { this.picture = picture; }
    public final String getAvatarUrl() { return avatarUrl; }
    public final void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public final void setProvince(String province) { this.province = province; }
    public final String getUserDesc() { return userDesc; }
    public final void setUserDesc(String userDesc) { this.userDesc = userDesc; }
    public final String getStature() { return stature; }
    public final void setStature(String stature) { this.stature = stature; }
    public final String getShape() { return shape; }
    public final void setShape(String shape) { this.shape = shape; }
    public final String getWork() { return work; }
    public final void setWork(String work) { this.work = work; }
    public final String getStudy() { return study; }
    public final void setStudy(String study) { this.study = study; }
    public final String getSprov() { return sprov; }
    public final void setSprov(String sprov) { this.sprov = sprov; }
    public final String getIdea() { return idea; }
    public final void setIdea(String idea) { this.idea = idea; }
    public final int getScore() { return score; }
    public final void setScore(int score) { this.score = score; }
    public final int getVconfirm() { return vconfirm; }
    public final void setVconfirm(int vconfirm) { this.vconfirm = vconfirm; }
    public final int getNear() { return near; }
    public final void setNear(int near) { this.near = near; }
    public final int getCharm() { return charm; }
    public final void setCharm(int charm) { this.charm = charm; }
    /**
     * Returns the stored list itself, not a copy, and returns null when no list was set.
     */
    public final ArrayList getPhotoList() { return photoList; }
    public final void setPhotoList(ArrayList<Map> photoList) { this.photoList = photoList; }

    /**
     * Callers must pass index >= 0; the guard covers only a null list and index >= size, so a
     * negative index reaches photoList.get.
     */
    private String getPhoto(int index, String key) {
        // With two photos stored, getSmallPhoto(2) meets index >= size and gives "";
        // getBigPhoto(0) on a map without a big_photo key gets null from the map and also gives
        // "".
        Object value = photoList == null || index >= photoList.size() ? null : photoList.get(index).get(key);
        return value == null ? "" : value.toString();
    }

    public final String getSmallPhoto(int index) { return getPhoto(index, "small_photo"); }
    public final String getBigPhoto(int index) { return getPhoto(index, "big_photo"); }
    public final String getPhotoName(int index) { return getPhoto(index, "photo_name"); }

    @Override
    public final boolean equals(Object o) {
        // An object whose uid is null equals only itself; two instances with uid "u1" are equal
        // even when their nicknames differ.
        return o == this || o instanceof MmInfo && uid != null && uid.equals(((MmInfo) o).uid);
    }

    @Override
    public final int hashCode() {
        // A null uid hashes to 0, which agrees with equals because such an object equals only
        // itself.
        return uid == null ? 0 : uid.hashCode();
    }
}
