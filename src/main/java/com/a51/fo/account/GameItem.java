/*
 * Serializable data holder built on MmBase, with text fields for display (nickname, title,
 * subtitle, description, icon, cover, tag, url) and int fields (count, score, rank, level, total,
 * status, type, price). Every field has a setter, but only score, title, url, nickname, icon and
 * cover have getters. The other fields can be read back only through MmBase or serialization.
 */
package com.a51.fo.account;

import java.io.Serializable;

/**
 * Every field declared here is a String or an int, so Java serialization covers them without
 * custom writeObject or readObject code.
 */
public final class GameItem extends MmBase implements Serializable {
    /**
     * Fields have no initializers, so Strings start as null and ints as 0 until a setter runs.
     */
    private String nickname;
    private int count;
    private int score;
    private int rank;
    private int level;
    private int total;
    private String description;
    private int status;
    private int type;
    private String title;
    private String subtitle;
    private int price;
    private String icon;
    private String cover;
    private String tag;
    private String url;

    public final int getScore() {
        return score;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getCover() {
        return cover;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }


}
