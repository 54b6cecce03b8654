/*
 * Keeps a table of downloaded games in the helper named db_games and reports which of them are
 * still installed. saveGame writes one row per GameInfo with REPLACE, and loadGameList returns
 * only rows whose package is a key in the map from GameApi.loadInstalledApps. hasGame and
 * deleteGame look rows up by package name. A missing helper makes the constructor throw, so every
 * constructed instance has a helper.
 */
package com.a51.fo.game;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.helper.DatabaseHelperFactory;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameDao {
    private SQLiteOpenHelper dbHelper;

    public GameDao() {
        this.dbHelper = DatabaseHelperFactory.getHelper("db_games");
        try {
            if (this.dbHelper == null) {
                throw new Exception("no this db_games");
            }
        } catch (Throwable e) {
            // Exception is checked, so sneakyThrow rethrows it and the constructor fails without
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    public final ArrayList loadGameList() {
        Logger.debug("getGameList:start", new Object[0]);
        HashMap loadInstalledApps = GameApi.loadInstalledApps();
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = this.dbHelper.getReadableDatabase().rawQuery("SELECT game_package,game_icon, game_name, game_ename, game_type, game_size FROM tb_download_games",
                                                                       new String[0]);
        while (rawQuery.moveToNext()) {
            String string = rawQuery.getString(0);
            // Rows for packages that are not installed are skipped but stay in the table.
            if (loadInstalledApps.containsKey(string)) {
                GameInfo gameInfo = new GameInfo();
                gameInfo.setGamePackage(string);
                gameInfo.setGameIcon(rawQuery.getString(1));
                gameInfo.setGameName(rawQuery.getString(2));
                gameInfo.setEnglishName(rawQuery.getString(3));
                gameInfo.setGameType(rawQuery.getString(4));
                gameInfo.setGameSize(rawQuery.getString(5));
                Logger.debug(new StringBuilder().append("getGameList:").append(gameInfo.toString()).toString(), new Object[0]);
                arrayList.add(gameInfo);
            }
        }
        rawQuery.close();
        return arrayList;
    }

    public final void saveGame(GameInfo gameInfo) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // This builder only produces a log line; the statement executed below is a separate
        // literal with bound arguments.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(
            "replace into tb_download_games (game_package, game_icon, game_name, game_ename, game_type, game_size) values (?,?,?,?,?,?),");
        stringBuilder.append(gameInfo.getGameName());
        Logger.debug(stringBuilder.toString(), new Object[0]);
        writableDatabase.execSQL(
            "replace into tb_download_games (game_package, game_icon, game_name, game_ename, game_type, game_size) values (?,?,?,?,?,?)",
            new Object[]{gameInfo.getGamePackage(), gameInfo.getGameIcon(), gameInfo.getGameName(), gameInfo.getEnglishName(), gameInfo.getGameType(),
                         gameInfo.getGameSize()});
    }

    /**
     * Returns true only when the count is exactly 1; no matching row, or several rows with the
     * same package, gives false.
     */
    public final boolean hasGame(String str) {
        Cursor rawQuery = this.dbHelper.getReadableDatabase().rawQuery(
                              "SELECT COUNT(1) FROM tb_download_games where game_package=?", new String[]{str});
        rawQuery.moveToFirst();
        int i = rawQuery.getInt(0);
        rawQuery.close();
        return i == 1;
    }

    public final void deleteGame(String str) {
        this.dbHelper.getReadableDatabase().delete("tb_download_games", "game_package=?", new String[]{str});
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception leaves unchanged; the declared
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
