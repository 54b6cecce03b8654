/*
 * Builds the account and content API requests and turns their JSON into model objects. Each load
 * method fills in a URL and a parameter map and passes them to HttpClient.request with a callback
 * bound to the caller's DataObserver, so results arrive later through that callback rather than as
 * a return value. The package-level parse methods turn JSON objects and arrays into MmInfo,
 * WeiboItem and GameItem data. They catch any exception, log it and return whatever they built
 * before the failure. Only loadMmList has a cache step: page 1 can be answered from a serialized
 * list less than a day old without a network call.
 */
package com.a51.fo.account;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;

import com.logging.core.Logger;

public final class MmApi extends MmBase {

    /**
     * The display account replaces the %account placeholder in the host name. No parameters are
     * sent, and MmInfoCallback receives the user object together with the observer.
     */
    public static void loadUserLoveInfo(final MmInfo user, final DataObserver observer) {
        String url = "http://home.appsite.example/%account/loveinfo/userfromapp".replace("%account",
                user.getDisplayAccount());
        HashMap params = new HashMap();
        ResponseCallback callback = new MmInfoCallback(user, observer);
        HttpClient.request(url, params, callback);
    }

    /**
     * The page number is sent as the string parameter "page", and MmWeiboListCallback also
     * receives the page as an int.
     */
    public static void loadMiniBlogs(String account, int page, DataObserver observer) {
        String url = "http://home.appsite.example/%account/app/minibloglistdata2app".replace("%account", account);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));

        ResponseCallback callback = new MmWeiboListCallback(page, observer);
        HttpClient.request(url, params, callback);
    }

    public static void loadGroups(String userId, DataObserver observer) {
        String url = "http://my.appsite.example/app/grouplist";
        HashMap params = new HashMap();
        params.put("userid", userId);
        // The group list response is handled by PhotoDetailCallback, not by a group-specific
        // callback.
        ResponseCallback callback = new PhotoDetailCallback(observer);
        HttpClient.request(url, params, callback);
    }

    public static void loadGroupPhotos(String userId, String groupId, int page, DataObserver observer) {
        String url = "http://my.appsite.example/app/list";
        HashMap params = new HashMap();
        params.put("userid", userId);
        params.put("groupid", groupId);
        params.put("page", String.valueOf(page));
        // PhotoListCallback also receives the page number along with the observer.
        ResponseCallback callback = new PhotoListCallback(page, observer);
        HttpClient.request(url, params, callback);
    }

    /**
     * Reads one user's profile. Missing string keys become "", a missing is_fans becomes 0, and
     * the face, video_rz and background values pass through StringUtil.formatUrl.
     */
    static MmInfo parseUserInfo(JSONObject userData) {
        MmInfo user = new MmInfo();
        try {
            // format detail info data
            user.setUid(JsonHelper.getString(userData, "uid", ""));

            user.setNickname(JsonHelper.getString(userData, "nickname", ""));
            user.setFace(StringUtil.formatUrl(JsonHelper.getString(userData, "face", "")));
            user.setUserType(JsonHelper.getString(userData, "user_type", ""));
            user.setVideo(StringUtil.formatUrl(JsonHelper.getString(userData, "video_rz", "")));
            user.setUserDesc(JsonHelper.getString(userData, "userdesc", ""));
            user.setStature(JsonHelper.getString(userData, "stature", ""));
            user.setShape(JsonHelper.getString(userData, "shape", ""));
            user.setWork(JsonHelper.getString(userData, "work", ""));
            user.setStudy(JsonHelper.getString(userData, "study", ""));
            user.setSprov(JsonHelper.getString(userData, "sprov", ""));
            user.setIdea(JsonHelper.getString(userData, "idea", ""));

            user.setBackground(StringUtil.formatUrl(JsonHelper.getString(userData, "background", "")));
            // The is_fans value is stored through setScore.
            user.setScore(JsonHelper.getInt(userData, "is_fans", 0));
            ArrayList<Map> photoArrayList = new ArrayList<Map>();
            // Each element of the selftime array becomes a map that holds all of its keys as
            // strings, so the photo list keeps whatever keys the server sends.
            JSONArray photoJsonArray = JsonHelper.getJSONArray(userData, "selftime");
            for (int i = 0; i < photoJsonArray.length(); i++) {
                // A non-object element throws ClassCastException, which ends parsing. The photo
                // list is then never set, but the fields assigned above keep their values.
                JSONObject photoJsonObject = (JSONObject) photoJsonArray.get(i);
                Iterator<String> photoJsonIterator = photoJsonObject.keys();
                HashMap<String, String> photoItem = new HashMap<String, String>();
                while (photoJsonIterator.hasNext()) {
                    String key = photoJsonIterator.next().toString();
                    photoItem.put(key, JsonHelper.getString(photoJsonObject, key, null));
                }
                photoArrayList.add(photoItem);
            }
            user.setPhotoList(photoArrayList);
        } catch (Exception e) {
            Logger.debug("FOMm.formatInfoData failed", new Object[0]);
        }
        return user;
    }

    /**
     * Turns each element of a user array into an MmInfo. prov goes to province, display to the
     * display account, meili to charm, and missing int keys default to 0.
     */
    static ArrayList parseUserList(JSONArray userList) {
        ArrayList<MmInfo> dataList = new ArrayList<MmInfo>();

        // One try block covers the whole loop, so the first bad element stops parsing and the list
        // keeps only the users before it; e.g. a failure at index 3 returns 3 users.
        try {
            for (int i = 0; i < userList.length(); i++) {
                JSONObject userData = (JSONObject) userList.get(i);
                MmInfo user = new MmInfo();

                user.setUid(JsonHelper.getString(userData, "uid", ""));
                user.setNickname(JsonHelper.getString(userData, "nickname", ""));
                user.setProvince(JsonHelper.getString(userData, "prov", ""));
                user.setDisplayAccount(JsonHelper.getString(userData, "display", ""));
                user.setPicture(JsonHelper.getString(userData, "_pic", ""));
                user.setAvatarUrl(JsonHelper.getString(userData, "faceURL", ""));
                user.setVconfirm(JsonHelper.getInt(userData, "vconfirm", 0));
                user.setNear(JsonHelper.getInt(userData, "near", 0));
                user.setCharm(JsonHelper.getInt(userData, "meili", 0));

                dataList.add(user);
            }
        } catch (Exception e) {
            Logger.debug("FOMm.formatData failed", new Object[0]);
        }

        return dataList;
    }

    /**
     * Turns blog entries into WeiboItem objects, each with a list of image maps keyed photodesc,
     * photourl and photobigurl.
     */
    static ArrayList parseWeiboList(JSONArray weiboList) {
        ArrayList<WeiboItem> dataList = new ArrayList<WeiboItem>();

        try {
            for (int i = 0; i < weiboList.length(); i++) {
                JSONObject data = (JSONObject) weiboList.get(i);
                WeiboItem item = new WeiboItem();

                item.setWeiboId(JsonHelper.getString(data, "weibo_id", ""));
                item.setContextText(JsonHelper.getString(data, "context_text", ""));
                JSONArray contextImages = JsonHelper.getJSONArray(data, "context_imgs");
                ArrayList<HashMap> imageList = new ArrayList<HashMap>();
                // A missing or empty context_imgs array leaves the item with an empty image list.
                if (contextImages != null && contextImages.length() > 0) {
                    for (int j = 0; j < contextImages.length(); j++) {
                        JSONObject image = (JSONObject) contextImages.get(j);
                        HashMap<String, String> imageData = new HashMap<String, String>();

                        imageData.put("photodesc", JsonHelper.getString(image, "photodesc", ""));
                        imageData
                                .put("photourl",
                                        StringUtil.formatUrl(JsonHelper.getString(image, "photourl", "")));
                        imageData
                                .put("photobigurl",
                                        StringUtil.formatUrl(JsonHelper.getString(image, "photobigurl", "")));

                        imageList.add(imageData);
                    }
                }
                item.setContextImages(imageList);
                // A missing addtime falls back to an all-zero timestamp in the same date-time
                // layout.
                item.setAddTime(JsonHelper.getString(data, "addtime", "0000-00-00 00:00:00"));
                item.setUrl(JsonHelper.getString(data, "url", ""));

                dataList.add(item);
            }
        } catch (Exception e) {
            Logger.debug("FOMm.formatWeiboListData failed", new Object[0]);
            Logger.debug(e.getMessage(), new Object[0]);
        }

        return dataList;
    }

    /**
     * Copies photo entries into GameItem objects. Each JSON key goes to the setter on its line
     * even where the names differ, e.g. big_photo into setNickname and photo_id into setRank, so
     * code that reads these items must follow this mapping.
     */
    static ArrayList parsePhotoList(JSONArray photoList) {
        ArrayList<GameItem> dataList = new ArrayList<GameItem>();

        try {
            for (int i = 0; i < photoList.length(); i++) {
                JSONObject photoListJO = (JSONObject) photoList.get(i);
                GameItem item = new GameItem();
                item.setNickname(JsonHelper.getString(photoListJO, "big_photo", ""));
                item.setLevel(JsonHelper.getInt(photoListJO, "confirm", 0));
                item.setScore(JsonHelper.getInt(photoListJO, "group_id", 0));
                item.setRank(JsonHelper.getInt(photoListJO, "photo_id", 0));
                item.setCount(JsonHelper.getInt(photoListJO, "size", 0));
                item.setStatus(JsonHelper.getInt(photoListJO, "sort", 0));
                item.setType(JsonHelper.getInt(photoListJO, "user", 0));
                item.setTitle(JsonHelper.getString(photoListJO, "photo_name", ""));
                item.setUrl(JsonHelper.getString(photoListJO, "small_photo", ""));
                item.setDescription(JsonHelper.getString(photoListJO, "upload_time", ""));
                item.setIcon(JsonHelper.getString(photoListJO, "cover", ""));
                item.setSubtitle(JsonHelper.getString(photoListJO, "create_time", ""));
                item.setCover(JsonHelper.getString(photoListJO, "group_name", ""));
                item.setTag(JsonHelper.getString(photoListJO, "group_passwd", ""));
                item.setPrice(JsonHelper.getInt(photoListJO, "group_sort", 0));
                item.setTotal(JsonHelper.getInt(photoListJO, "is_hidden", 0));
                dataList.add(item);
            }
        } catch (Exception e) {
            Logger.debug("FOMm.formatPhotoListData failed", new Object[0]);
            Logger.debug(e.getMessage(), new Object[0]);
        }

        return dataList;
    }

    /**
     * Loads one page of the member list for the current user. For page 1 it first tries the cache;
     * otherwise, or when the cache can't be used, it requests 15 entries from the server.
     */
    public static void loadMmList(Context context, int page, int type, DataObserver observer) {
        // The uid forms part of the cache name for type 2 and is also passed to the callback.
        String account = UserManager.getUserField("uid");
        if (page == 1) {
            // the first page is served from a cache younger than one day
            try {
                String cacheFileName;
                // Type 2 uses a cache name that includes the account, while other types share one
                // name; the other lookup name includes the type. E.g. type 2 for uid 42 looks up
                // FOMMList2 and FOMMList42.
                if (type == 2) {
                    cacheFileName = "FOMMList" + account;
                } else {
                    cacheFileName = "FOMMList";
                }

                String cacheData = PhotoCacheUtil
                        .getString(context, "FOMMList" + type, cacheFileName, null);

                // The cached string holds a Java-serialized HashMap whose bytes were stored as
                // ISO-8859-1 characters. That charset maps each byte to one character and back, so
                // decoding with it restores the exact bytes.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(cacheData.getBytes("ISO-8859-1"));
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                Object object = objectInputStream.readObject();
                objectInputStream.close();
                byteArrayInputStream.close();
                // The map must hold add_time as a Long, data as the list, and page_total and
                // page_now as Integers; any other shape throws, and the code falls through to the
                // network request.
                HashMap<String, Object> cacheContent = (HashMap<String, Object>) object;
                long addTime = (Long) cacheContent.get("add_time");
                // The age in seconds must be under one day (86400); e.g. an entry written 30 hours
                // ago is 108000 seconds old and is fetched again.
                if ((System.currentTimeMillis() - addTime) / 1000 < 24 * 60 * 60) {
                    // A fresh cache answers through the observer's onRangeRemoved with true as the
                    // first argument, and the return skips the network request.
                    observer.onRangeRemoved(true, //
                            (ArrayList<MmInfo>) cacheContent.get("data"), //
                            (Integer) cacheContent.get("page_total"), //
                            (Integer) cacheContent.get("page_now"));
                    return;
                } else {
                    // Throwing here sends an expired cache to the same catch as an unreadable one,
                    // so both continue to the network request.
                    throw new Exception("cache time is not expire");
                }
            } catch (Exception e) {
                Logger.debug("FOMm.getMmLists cache get fail", new Object[0]);
                Logger.debug(e.getMessage(), new Object[0]);
            }
        }
        ResponseCallback callback;
        HashMap params = new HashMap();
        Logger.debug("String.valueOf(page)," + String.valueOf(page), new Object[0]);
        params.put("page", String.valueOf(page));
        params.put("size", "15");
        String url;
        if (type == 2) {
            url = "http://mm.appsite.example/index/friendlist/";
        } else {
            url = "http://mm.appsite.example/index/applist2/";
        }
        Logger.debug("url," + url, new Object[0]);
        // The callback receives the page, type, account and context along with the observer.
        callback = new MmListsCallback(page, type, account, context, observer);
        HttpClient.request(url, params, callback);
    }

}
