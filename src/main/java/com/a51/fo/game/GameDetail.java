/*
 * Serializable holder for a game's descriptive strings: name, author, category, thumbnail, rating,
 * tags and language. Name and author have setters here but no getters. Every field starts null
 * until its setter runs.
 */
package com.a51.fo.game;

import java.io.Serializable;

public final class GameDetail implements Serializable {
    private String name;
    private String author;
    private String category;
    private String thumbnail;
    /**
     * Kept as a String, so no numeric range or format is enforced here.
     */
    private String rating;
    /**
     * One String; any splitting into separate tags is left to callers.
     */
    private String tags;
    private String language;

    public GameDetail() {
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getRating() {
        return this.rating;
    }

    public final void setAuthor(String str) {
        this.author = str;
    }

    public final String getTags() {
        return this.tags;
    }

    public final void setThumbnail(String str) {
        this.thumbnail = str;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setRating(String str) {
        this.rating = str;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setTags(String str) {
        this.tags = str;
    }

    public final void setLanguage(String str) {
        this.language = str;
    }

    public final void setCategory(String str) {
        this.category = str;
    }
}
