/*
 * Serializable record of a Weibo post, filled through setters and read through getters for its
 * text, images and add time.
 */
package com.a51.fo.account;

import java.io.Serializable;
import java.util.List;

public final class WeiboItem extends MmBase implements Serializable {
    private String weiboId;
    private String contextText;
    private List contextImages;
    private String addTime;
    private String url;

    public final void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public final String getContextText() {
        return contextText;
    }

    public final void setContextText(String contextText) {
        this.contextText = contextText;
    }

    public final List getContextImages() {
        return contextImages;
    }

    /**
     * The list is stored as given, not copied. For the item to serialize, that list and its
     * elements must themselves be serializable.
     */
    public final void setContextImages(List contextImages) {
        this.contextImages = contextImages;
    }

    public final String getAddTime() {
        return addTime;
    }

    public final void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

}
