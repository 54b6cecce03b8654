/*
 * Holds one welfare list entry built by WelfareListCallback. Its key is what ClaimClickListener
 * passes on for a claim, alongside a title, description and status, all reached through plain
 * getters and setters.
 */
package com.a51.fo.activity;

final class WelfareItem {

    /**
     * Owning activity, set at construction and not read by any accessor here.
     */
    final FOWelfareActivity activity;

    public WelfareItem(final FOWelfareActivity wa) {
        this.activity = wa;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(final int status) {
        this.status = status;
    }

    public final void setKey(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDesc(final String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    private String title;
    private String desc;
    private String key;
    private int    status;
}
