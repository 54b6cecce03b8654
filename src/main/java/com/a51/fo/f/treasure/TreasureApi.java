/*
 * Builds the lottery-activity requests: order logs, the activity listing, the purchase check,
 * activity detail, share posts and banners. Each method assembles a parameter map and issues an
 * HTTP GET. Its result goes to a dedicated ResponseCallback subclass, which parses the JSON and
 * reports to the caller's listener. The list-based requests create a fresh result list per call
 * and give it to that callback. Two static helpers convert JSON pieces for ActivityDetailResponse.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.MmBase;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.model.yydb.LotteryParticipants;
import com.a51.fo.callback.ItemCallback;
import com.a51.fo.callback.ListChangeCallback;
import com.a51.fo.callback.ListResultCallback;
import com.a51.fo.callback.PagedListCallback;
import com.a51.fo.callback.PagedListListener;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TreasureApi extends MmBase{
    /**
     * Both values go into the URL path, and the parameter map stays empty.
     */
    public static void fetchOrderLogs(int actId, int nums, final PagedListCallback listener) {
        final ArrayList results = new ArrayList();
        HashMap params = new HashMap();
        HttpClient.get("https://shop.example/yydb/orderLogList/" + actId + "/" + nums,
                params, new OrderLogResponse(results, listener));
    }

    /**
     * echotype is always sent as 1 alongside the page and type.
     */
    public static void fetchRecords(int page,int type, final PagedListListener listener) {
        final ArrayList results = new ArrayList();
        HashMap params = new HashMap();
        params.put("page", Integer.toString(page));
        params.put("type", Integer.toString(type));
        params.put("echotype", "1");
        HttpClient.get("https://shop.example/yydblist/appdata/",params, new RecordListResponse(results, listener));
    }


    /**
     * use_indiana is sent as 1 or 0. The response passes through CheckForwardingCallback to
     * CheckThenExchangeCallback, which either places the exchange order on errno 99 or hands the
     * response to delegate.
     */
    public static void checkEntry(int activityId,int quantity,boolean useIndiana,final ResponseCallback delegate) {
        final Boolean isChecked= useIndiana;
        final CheckThenExchangeCallback callback = new CheckThenExchangeCallback(activityId, quantity, delegate);

        HashMap params = new HashMap();
        params.put("id", Integer.toString(activityId));
        params.put("nums", Integer.toString(quantity));
        params.put("use_indiana", isChecked ? Integer.toString(1) : Integer.toString(0));
        HttpClient.get("https://shop.example/yydb/check/", params, new CheckForwardingCallback(callback));
    }

    public static void fetchActivityDetail(final int activityId, final ItemCallback callback) {
        HashMap params = new HashMap();
        params.put("actid", Integer.toString(activityId));
        // This empty item is filled in place by ActivityDetailResponse and returned through
        // callback, even when the request fails.
        final LotteryItem detail = new LotteryItem();
        HttpClient.get("https://shop.example/yydbapp/actdetail/", params, new ActivityDetailResponse(detail, activityId, callback));
    }

    public static void fetchShareList(int id , final ListChangeCallback listener) {
        final ArrayList results = new ArrayList();
        HashMap params = new HashMap();
        params.put("id", String.valueOf(id));
        HttpClient.get("https://shop.example/yydbapp/sharelist/", params, new ShareListResponse(results, listener));
    }

    public static void fetchBanners(final ListResultCallback listener) {
        HashMap params = new HashMap();
        HttpClient.get("https://shop.example/yydbapp/banner/",params,new BannerResponse(listener));
    }

    /**
     * Each ticket id is shifted by 5100000 and stored as a string, so id "23" becomes "5100023". A
     * JSONException stops the loop but keeps the ids read so far.
     */
    static LotteryParticipants parseTicketList(JSONArray jsonTicketList) {
        LotteryParticipants participants = new LotteryParticipants();
        ArrayList<String> ids = new ArrayList();
        try {
            for (int i = 0; i < jsonTicketList.length(); i++) {
                JSONObject obj = ((JSONObject) jsonTicketList.get(i));
                String id = JsonHelper.getString(obj, "id", null);
                Logger.debug("id->:" + id, new Object[0]);
                int integerId = Integer.valueOf(id);
                Logger.debug("id:" + Integer.toString(integerId + 5100000), new Object[0]);
                String apiId = Integer.toString(integerId + 5100000);
                ids.add(apiId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        participants.setIds(ids);
        return participants;
    }

    /**
     * Flattens sort_awardInfo: every key maps to an array of objects, and each object's id string
     * is appended, following the order of keys() and then array order. A JSONException ends the
     * walk but keeps the ids gathered so far.
     */
    static ArrayList collectIds(JSONObject jsonSortAwardInfo) {
        ArrayList idList = new ArrayList();
        Iterator keyIterator = jsonSortAwardInfo.keys();
        String key;
        try {
            while (keyIterator.hasNext()) {
                key = (String) keyIterator.next();
                JSONArray aKeyObject = JsonHelper.getJSONArray(jsonSortAwardInfo, key);
                for (int i = 0; i < aKeyObject.length(); i++) {
                    JSONObject obj = ((JSONObject) aKeyObject.get(i));
                    String id = JsonHelper.getString(obj, "id", null);
                    idList.add(id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("what fuck:" + idList.toString(), new Object[0]);
        return idList;
    }
}
