/*
 * Builds and sends requests to the game service for game lists, the index page, game details, gift
 * cards, news and gift apps, each paired with a callback that reports to a DownloadActionHandler;
 * downloads are reported with signed parameters. The static parse methods turn JSON from those
 * responses into GameInfo, AdvItem, GameItem and GameDetail objects. Installed non-system apps are
 * read once when the class initializes and kept in a map keyed by package name. parseGame and
 * parseGames mark a game installed, status 5, when its package is in that map, otherwise status 0.
 */
package com.a51.fo.game;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.a51.fo.FOApplication;
import com.a51.fo.account.MmBase;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.callback.DownloadActionHandler;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 精彩应用处理
 */
public final class GameApi extends MmBase implements Serializable {

	/**
	 * Only the static block assigns this, so the parse methods see the installed apps as they
	 * stood when the class was initialized.
	 */
	private static HashMap installedApps;
	
	static {
		installedApps = null;
		// Runs on first use of the class, so FOApplication.context must already be set by then,
		// and the package query finishes before any parse method can run.
		installedApps = loadInstalledApps();
	}
	
	/**
	 * 已安装应用加载
	 * 
	 * @return
	 */
	public static HashMap loadInstalledApps() {

		HashMap hmap = new HashMap();

		PackageManager pm = FOApplication.context.getPackageManager();

		List<PackageInfo> packages = pm.getInstalledPackages(0);

		for(int i=0;i<packages.size();i++) {
			PackageInfo packageInfo = packages.get(i);
			//过滤系统内置的APK软件
			if((packageInfo.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM) <= 0){
				
				// GameDraft is used as a plain holder here: title carries the package name, body
				// the user-visible label and subtitle the version name.
				GameDraft gameDraft = new GameDraft();
				gameDraft.setTitle(packageInfo.applicationInfo.packageName);
				gameDraft.setBody(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
				gameDraft.setSubtitle(packageInfo.versionName);
				hmap.put(packageInfo.applicationInfo.packageName, gameDraft);
			}
		}

		packages.clear();

		return hmap;
	}
	
	/**
	 * 应用分页加载
	 * @param page
	 * @param callback
	 */
	public static void loadGamePage(final int page, final DownloadActionHandler callback){
		HashMap params = new HashMap();
		params.put("page", String.valueOf(page));
		// The page number goes out as a string, and GameListCallback also receives it along with
		// the handler.
		HttpClient.request("http://www.games.example/api/appfo/getmgamelist", params, new GameListCallback(page, callback));
	}
	
	/**
	 * 主页加载
	 * 
	 * @param callback
	 */
	public static void loadIndex(final DownloadActionHandler callback){
		HashMap params = new HashMap();
		HttpClient.request("http://www.games.example/api/appfo/mgameindex", params, new HomeDataCallback(callback));
	}
	
	
	/**
	 * 通知服务器,下载了第三方应用
	 * 
	 * @param packageName
	 */
	public static void reportDownload(String packageName){
		HashMap params = new HashMap();
		params.put("package_name", packageName);
		// Unlike the other requests, these parameters pass through RequestSigner and are sent with
		// requestWithParams to the passport host.
		RequestParams requestParams = new RequestParams(RequestSigner.sign(params));
		HttpClient.requestWithParams("https://passport.social.example/app/downloadlog", requestParams, new DownloadLogCallback());
	}
	
	
	public static void loadGameInfo(String gameId, final DownloadActionHandler callback){
		HashMap params = new HashMap();
		params.put("game_id", gameId);
		HttpClient.request("http://www.games.example/api/appfo/getgameinfo", params, new GameInfoCallback(callback));
	}
	
	/**
	 * Always returns a GameInfo: an empty one for null input, and a partly filled one if a field
	 * fails to parse, since the exception is only logged.
	 */
	static GameInfo parseGame(JSONObject jsonObject){
		GameInfo gameInfo = new GameInfo();
		
		if(jsonObject != null){
			try {
				gameInfo.setGameId(JsonHelper.getString(jsonObject, "game_id", ""));
				gameInfo.setEnglishName(JsonHelper.getString(jsonObject, "game_ename", ""));
				gameInfo.setGameName(JsonHelper.getString(jsonObject, "game_name", ""));
				gameInfo.setGameIcon(StringUtil.normalizeUrl(JsonHelper.getString(jsonObject, "game_icon", "")));
				gameInfo.setGameType(JsonHelper.getString(jsonObject, "game_type", ""));
				gameInfo.setGameSize(JsonHelper.getString(jsonObject, "game_size", "0"));
				// The category is filled from update_time and the version from ratings, so those
				// getters return these values.
				gameInfo.setGameCategory(JsonHelper.getString(jsonObject, "update_time", ""));
				gameInfo.setGameVersion(JsonHelper.getString(jsonObject, "ratings", ""));
				gameInfo.setGameDesc(JsonHelper.getString(jsonObject, "game_desc", ""));
			
				JSONArray gamePics = JsonHelper.getJSONArray(jsonObject, "game_pic");
				ArrayList<String> pics = new ArrayList<String>();
				if(gamePics != null && gamePics.length() > 0){
					for(int j=0; j<gamePics.length(); j++){
						// Each screenshot entry must be a JSON string; any other element type
						// throws ClassCastException, which the catch below swallows, leaving
						// package, download URL and status unset.
						String gamePic = (String) gamePics.get(j);
						pics.add(gamePic);
					}
				}
				gameInfo.setScreenshots(pics);
				
				gameInfo.setGamePackage(JsonHelper.getString(jsonObject, "package_name", ""));
				gameInfo.resetRetryCount();
				gameInfo.setGameDownloadUrl(JsonHelper.getString(jsonObject, "download_url", ""));
				// 如果已安装,则标注为已安装状态
				if(installedApps.containsKey(gameInfo.getGamePackage())) {
					gameInfo.setGameStatus(5);
				} else {
					gameInfo.setGameStatus(0);
				}
				
			} catch (Exception e) {
				Logger.debug(e.getMessage(), new Object[0]);
			}
		}
		
		return gameInfo;
	}
	
	public static void loadGiftCard(String giftCard, final DownloadActionHandler callback){
		HashMap params = new HashMap();
		// The gift card code is appended to the URL path rather than sent as a parameter, so the
		// params map stays empty.
		HttpClient.request("http://www.games.example/gift/getCard/" + giftCard, params, new GiftCardCallback(callback));
	}
	
	public static void loadNews(final DownloadActionHandler callback){
		HashMap params = new HashMap();
		HttpClient.request("http://www.games.example/api/app/newslist", params, new NewsCallback(callback));
	}
	
	public static void loadGiftApps(final DownloadActionHandler callback){
		HashMap params = new HashMap();
		HttpClient.request("http://www.games.example/gift/app", params, new GiftAppCallback(callback));
	}
	
	/**
	 * The four list parsers share one pattern: null or empty input gives an empty list, and an
	 * exception stops the loop and returns the items parsed so far.
	 */
	static ArrayList parseAdvs(JSONArray advsJsonArray){
		ArrayList advs = new ArrayList();
		if(advsJsonArray != null && advsJsonArray.length() > 0) {
			try {
				JSONObject rowObject = null;
				AdvItem advItem = null;
				for (int j = 0; j < advsJsonArray.length(); j++) {
					advItem = new AdvItem();
					rowObject = (JSONObject)advsJsonArray.get(j);
					advItem.setPic(StringUtil.normalizeUrl(JsonHelper.getString(rowObject, "pic", "")));
					advItem.setGameId(JsonHelper.getString(rowObject, "game_id", ""));
					advs.add(advItem);
				}
				
			} catch (Exception e) {
				Logger.debug(e.getMessage(), new Object[0]);
			}
		}
		return advs;
	}
	
	/**
	 * Unlike parseGame, these list rows leave description, screenshots, category and version
	 * unset.
	 */
	static ArrayList parseGames(JSONArray gamesJsonArray){
		ArrayList games = new ArrayList();
		if(gamesJsonArray != null && gamesJsonArray.length() > 0) {
			try {
				JSONObject rowObject = null;
				GameInfo gameInfo = null;
				for (int j = 0; j < gamesJsonArray.length(); j++) {
					rowObject = (JSONObject)gamesJsonArray.get(j);
					gameInfo = new GameInfo();
					
					gameInfo.setGameId(JsonHelper.getString(rowObject, "game_id", ""));
					gameInfo.setEnglishName(JsonHelper.getString(rowObject, "game_ename", ""));
					gameInfo.setGameName(JsonHelper.getString(rowObject, "game_name", ""));
					gameInfo.setGameIcon(StringUtil.normalizeUrl(JsonHelper.getString(rowObject, "game_icon", "")));
					gameInfo.setGameType(JsonHelper.getString(rowObject, "game_type", ""));
					gameInfo.setGameSize(JsonHelper.getString(rowObject, "game_size", "0"));
					gameInfo.setGamePackage(JsonHelper.getString(rowObject, "package_name", ""));
					gameInfo.resetRetryCount();
					gameInfo.setGameDownloadUrl(JsonHelper.getString(rowObject, "download_url", ""));
					// 如果已安装,则标注为已安装状态
					if(installedApps.containsKey(gameInfo.getGamePackage())) {
						gameInfo.setGameStatus(5);
					} else {
						gameInfo.setGameStatus(0);
					}
					
					games.add(gameInfo);
				}
				
			} catch (Exception e) {
				Logger.debug(e.getMessage(), new Object[0]);
			}
		}
		return games;
	}
	
	static ArrayList parseGifts(JSONArray giftsJsonArray){
		ArrayList gifts = new ArrayList();
		if(giftsJsonArray != null && giftsJsonArray.length() > 0) {
			try {
				JSONObject rowObject = null;
				GameItem gameItem = null;
				for (int j = 0; j < giftsJsonArray.length(); j++) {
					rowObject = (JSONObject)giftsJsonArray.get(j);
					gameItem = new GameItem();
					// The id defaults to "0" when missing; the other text fields default to an
					// empty string.
					gameItem.setId(JsonHelper.getString(rowObject, "id", "0"));
					gameItem.setName(JsonHelper.getString(rowObject, "name", ""));
					gameItem.setEname(JsonHelper.getString(rowObject, "ename", ""));
					gameItem.setTitle(JsonHelper.getString(rowObject, "title", ""));
					gameItem.setSmallPic(StringUtil.normalizeUrl(JsonHelper.getString(rowObject, "small_pic", "")));
					gameItem.setType(JsonHelper.getString(rowObject, "type", ""));
					gameItem.setContent(JsonHelper.getString(rowObject, "content", ""));
					gameItem.setDescr(JsonHelper.getString(rowObject, "descr", ""));
					gifts.add(gameItem);
				}
				
			} catch (Exception e) {
				
				Logger.debug(e.getMessage(), new Object[0]);
			}
		}
		return gifts;
	}
	
	static ArrayList parseNews(JSONArray newsArray){
		ArrayList news = new ArrayList();
		if(newsArray != null && newsArray.length() > 0) {
			try {
				JSONObject rowObject = null;
				GameDetail gameDetail = null;
				for (int j = 0; j < newsArray.length(); j++) {
					rowObject = (JSONObject)newsArray.get(j);
					gameDetail = new GameDetail();
					// Fields are stored by position, not by name: id goes to name, gid to author,
					// game_name to category, gn_title to thumbnail, the normalized game_pic URL to
					// rating, gn_content to tags and time to language.
					gameDetail.setName(JsonHelper.getString(rowObject, "id", "0"));
					gameDetail.setAuthor(JsonHelper.getString(rowObject, "gid", "0"));
					gameDetail.setCategory(JsonHelper.getString(rowObject, "game_name", ""));
					gameDetail.setThumbnail(JsonHelper.getString(rowObject, "gn_title", ""));
					gameDetail.setRating(StringUtil.normalizeUrl(JsonHelper.getString(rowObject, "game_pic", "")));
					gameDetail.setTags(JsonHelper.getString(rowObject, "gn_content", ""));
					gameDetail.setLanguage(JsonHelper.getString(rowObject, "time", ""));
					
					news.add(gameDetail);
				}
				
			} catch (Exception e) {
				
				Logger.debug(e.getMessage(), new Object[0]);
			}
		}
		return news;
	}

}
