/*
 * Records a game in the local GameDao store when no row for its package exists yet.
 */
package com.a51.fo.callback;

import com.a51.fo.game.GameDao;
import com.a51.fo.game.GameInfo;
import com.logging.core.Logger;

final class SaveGameRunnable implements Runnable {
    final DownloadActionHandler actionHandler;
    final GameInfo game;

    SaveGameRunnable(DownloadActionHandler downloadActionHandler, GameInfo gameInfo) {
        this.actionHandler = downloadActionHandler;
        this.game = gameInfo;
    }

    @Override
    public final void run() {
        try {
            // 实例化数据库
            GameDao gameDao =  new GameDao();
            // Checking by package before saving keeps one record per package.
            if (!gameDao.hasGame(this.game.getGamePackage())) {
                //不存在则进行存储
                gameDao.saveGame(this.game);
            }
        } catch (Exception e) {
            Logger.debug("FOMYGAMEDAO SAVE FAILED", new Object[0]);
        }
    }
}
