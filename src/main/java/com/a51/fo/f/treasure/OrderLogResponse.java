/*
 * Parses one page of an activity's order log into Participant objects and reports them, with the
 * page number and page count, to a PagedListCallback.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.model.yydb.Participant;
import com.a51.fo.callback.PagedListCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderLogResponse extends ResponseCallback {
    /**
     * Supplied by TreasureApi.fetchOrderLogs as a new list for each request. Entries are appended
     * to it, and this same list object is handed to the listener.
     */
    final ArrayList results;
    final PagedListCallback listener;

    OrderLogResponse(ArrayList results, PagedListCallback listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // The listener is called only when errno is 0 and the whole list parses. On a non-zero
        // errno or a JSONException it is never called, so nothing signals the failure.
        if (response.errno == 0) {
            // Missing paging fields default to 0, so a response with no paging info reports page 0
            // of 0.
            int remotePages = JsonHelper.getInt(response.jsonData, "pages", 0);
            int remotePage = JsonHelper.getInt(response.jsonData, "page", 0);
            Logger.debug("remotePage:" + remotePage, new Object[0]);
            JSONArray jsonList = JsonHelper.getJSONArray(response.jsonData, "list");
            try {
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject obj = ((JSONObject) jsonList.get(i));
                    Participant participant = new Participant();
                    participant.setId(JsonHelper.getInt(obj, "id", 0));
                    participant.setFace(JsonHelper.getString(obj, "user_face", null));
                    participant.setDisplayName(JsonHelper.getString(obj, "display", null));
                    participant.setJoinTime(JsonHelper.getString(obj, "join_time", null));
                    participant.setNums(JsonHelper.getInt(obj, "nums", 0));
                    results.add(participant);
                    Logger.debug(participant.toString(), new Object[0]);
                }
                Logger.debug(results.toString(), new Object[0]);

                listener.onPageLoaded(remotePage, remotePages, results);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
