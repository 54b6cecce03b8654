/*
 * Keeps a two-level static registry of DownloadActionHandler objects, keyed by package name and
 * then by a caller-chosen string, plus one optional gameListener. A package broadcast yields a
 * package name and an action code: 1 for added or replaced, 2 for removed, 3 for
 * com.a51.fo.installGameFileNotExists. A removed package is also deleted from GameDao unless it is
 * being replaced. Every handler registered for that package then gets onError(action, key),
 * followed by gameListener.
 */
package com.a51.fo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.a51.fo.game.GameDao;
import com.a51.fo.callback.DownloadActionHandler;
import com.logging.core.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FOGameBroadcast extends BroadcastReceiver {

    /**
     * Outer key is the package name; each value is an inner HashMap from caller key to handler.
     */
    public static HashMap listeners = new HashMap();
    public static DownloadActionHandler gameListener = null;

    /**
     * Drops every registration and the gameListener by swapping in a new outer map.
     */
    public static void reset() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        listeners = new HashMap();
        gameListener = null;
    }

    public static void setGameListener(DownloadActionHandler gameListener) {
        FOGameBroadcast.gameListener = gameListener;
    }

    public static void removeListener(String key, String obj) {
        if (listeners != null && listeners.containsKey(key) && listeners.get(key) != null) {
            // Removes one inner entry; an emptied inner map stays under its package key.
            HashMap keys = (HashMap) listeners.get(key);
            if (keys.containsKey(obj) && keys.get(obj) != null) {
                ((HashMap) listeners.get(key)).remove(obj);
            }
        }
    }
	
	public static void addListener(String key, String obj, DownloadActionHandler listener) {
        if (listeners == null) {
            listeners = new HashMap();
        }
        // Registers only when no non-null handler exists for this key and obj pair, so a second
        // add with the same pair keeps the first handler.
        if (!listeners.containsKey(key) || listeners.get(key) == null || !((HashMap) listeners.get(key)).containsKey(obj) || ((HashMap) listeners.get(key)).get(obj) == null) {
            HashMap keys = null;
            if (listeners.containsKey(key)) {
                keys = (HashMap) listeners.get(key);
            } else {
                keys = new HashMap();
            }
            keys.put(obj, listener);
            // Putting the inner map back is needed when it was just created; for an existing map
            // it is the same object.
            listeners.put(key, keys);
        }
	}

    public static void clearGameListener() {
        gameListener = null;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("FOGameBroadcast.onReceive In");
		// An action that matches no branch keeps these defaults, so handlers under an empty
		// package key would get action 0.
		String packageName = "";
		int action = 0;
		PackageManager packageManager = context.getPackageManager();
		
		String myAction = intent.getAction();

        if (myAction.equals("android.intent.action.PACKAGE_ADDED")) {
		
			String packageNameStr = intent.getDataString();
			
			// The data string has the form package:<name>, and substring(8) drops the
			// eight-character package: prefix; for example package:com.example.game gives
			// com.example.game.
			if (packageNameStr == null || packageNameStr.length() <= 8) {
				return;
			}

			packageName = packageNameStr.substring(8);
			
			action = 1;
		}

        if (myAction.equals("android.intent.action.PACKAGE_REMOVED")) {
			
			// The scheme-specific part of the data Uri is the bare package name, so no slicing is
			// needed here.
			packageName = intent.getData().getSchemeSpecificPart();
			
			action = 2;
			
			// Any GameDao failure is only logged, and the listeners below are still notified.
			try {
				GameDao gameDao = new GameDao();
				boolean haveGame = gameDao.hasGame(packageName);
				// EXTRA_REPLACING is true during an update, so the stored game is kept and the
				// later PACKAGE_ADDED or PACKAGE_REPLACED broadcast is reported as action 1.
				if (haveGame && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
					gameDao.deleteGame(packageName);
				}
			} catch (Exception e) {
				Logger.debug("FOMYGAMEDAO DELETE FAILED");
			}
		}

        if (myAction.equals("android.intent.action.PACKAGE_REPLACED")) {
			String packageNameStr = intent.getDataString();
			
			if (packageNameStr == null || packageNameStr.length() <= 8) {
				return;
			}
			
			packageName = packageNameStr.substring(8);
			
			action = 1;
		}

        if (myAction.equals("com.a51.fo.installGameFileNotExists")) {
			packageName = intent.getStringExtra("package");
			action = 3;
		}
		
		Logger.debug("FOGameBroadcast.onReceive ," + action + "," + packageName);
		
		// gameListener is called only when the package also has an entry in listeners, even if
		// that inner map is empty.
		if (listeners.containsKey(packageName) && listeners.get(packageName) != null) {
			HashMap map = (HashMap) listeners.get(packageName);
			if (map.size() > 0) {
                for (Iterator it_s = map.entrySet().iterator(); it_s.hasNext();) {
                    Map.Entry entry = (Map.Entry) it_s.next();
					String obj = (String) entry.getKey();
					DownloadActionHandler listener = (DownloadActionHandler) entry.getValue();
					// Each handler receives its own inner key as the second argument; handlers
					// must not add or remove entries for this package during the loop, since it
					// iterates the live map.
					listener.onError(action, obj);
				}
			}
			if (gameListener != null) {
				gameListener.onError(action, "FOMyGamesActivity");
			}
		}
	}

}
