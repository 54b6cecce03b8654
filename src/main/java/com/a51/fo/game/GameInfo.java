/*
 * Serializable record of one game's catalogue data: id, names, icon, type, size, version,
 * category, screenshots, description, status, package and download URL. Values pass through plain
 * accessors with no parsing or validation. Size and version stay Strings exactly as supplied.
 */
package com.a51.fo.game;

import java.io.Serializable;
import java.util.ArrayList;

public final class GameInfo implements Serializable {
    /**
     * A String with no format check; its setter stores whatever it is given, including null.
     */
    private String gameId;

    private String englishName;

    private String gameName;

    private String gameIcon;

    private String gameType;

    private String gameSize;

    private String gameVersion;

    private String gameCategory;

    /**
     * Raw ArrayList, so entries come back as Object and callers must cast them. The setter keeps
     * the caller's list itself and the getter hands back that same list, so changes made through
     * either side are shared.
     */
    private ArrayList screenshots;

    private String gameDesc;

    /**
     * Plain int with no range check; it is 0 until setGameStatus runs.
     */
    private int gameStatus;

    private String gamePackage;

    private String gameDownloadUrl;

    /**
     * Starts at 0, and the only method here that touches it is resetRetryCount, which sets it back
     * to 0.
     */
    private int retryCount;

    public GameInfo() {
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final void setGameStatus(int i) {
        this.gameStatus = i;
    }

    public final void setEnglishName(String str) {
        this.englishName = str;
    }

    public final void setScreenshots(ArrayList arrayList) {
        this.screenshots = arrayList;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final void setGameName(String str) {
        this.gameName = str;
    }

    public final String getGameIcon() {
        return this.gameIcon;
    }

    public final void setGameIcon(String str) {
        this.gameIcon = str;
    }

    public final String getGameType() {
        return this.gameType;
    }

    public final void setGameType(String str) {
        this.gameType = str;
    }

    public final String getGameSize() {
        return this.gameSize;
    }

    public final void setGameSize(String str) {
        this.gameSize = str;
    }

    public final String getGameVersion() {
        return this.gameVersion;
    }

    public final void setGameVersion(String str) {
        this.gameVersion = str;
    }

    public final String getGameCategory() {
        return this.gameCategory;
    }

    public final void setGameCategory(String str) {
        this.gameCategory = str;
    }

    public final ArrayList getScreenshots() {
        return this.screenshots;
    }

    public final void setGameDesc(String str) {
        this.gameDesc = str;
    }

    public final String getGameDesc() {
        return this.gameDesc;
    }

    public final void setGamePackage(String str) {
        this.gamePackage = str;
    }

    public final int getGameStatus() {
        return this.gameStatus;
    }

    public final void setGameDownloadUrl(String str) {
        this.gameDownloadUrl = str;
    }

    public final String getGamePackage() {
        return this.gamePackage;
    }

    public final void setGameId(String str) {
        this.gameId = str;
    }

    public final String getGameDownloadUrl() {
        return this.gameDownloadUrl;
    }

    public final void resetRetryCount() {
        this.retryCount = 0;
    }

    public final String getGameId() {
        return this.gameId;
    }

    /**
     * Prints only name, description, download URL and package. Id, icon, type, size, version,
     * category, screenshots and status are left out. Null fields appear as the text null, as
     * StringBuilder.append writes them.
     */
    public final String toString() {
        return new StringBuilder().append("FOGameInfo [game_name=").append(this.gameName)
        .append(", game_desc=").append(this.gameDesc).append(", game_download_url=")
        .append(this.gameDownloadUrl).append(", game_package=").append(this.gamePackage).
        append("]").toString();
    }
}
