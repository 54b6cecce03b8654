/*
 * Mutable holder for a draft's title, subtitle and body, with setters only; every field starts
 * null.
 */
package com.a51.fo.game;

public final class GameDraft {
    private String title;
    private String subtitle;
    private String body;

    public GameDraft() {
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setBody(String str) {
        this.body = str;
    }
}
