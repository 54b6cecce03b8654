/*
 * Parses the share posts for an activity into ShareEntry objects, each with its own picture list,
 * and reports them to a ListChangeCallback. On a non-zero errno the callback receives null.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.model.yydb.ShareEntry;
import com.a51.fo.callback.ListChangeCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShareListResponse extends ResponseCallback {
    /**
     * A new list is created by TreasureApi.fetchShareList for each request. Entries are appended,
     * and the same list is delivered.
     */
    final ArrayList results;
    final ListChangeCallback listener;

    ShareListResponse(ArrayList results, ListChangeCallback listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        if (response.errno == 0) {
            JSONArray jsonList = JsonHelper.getJSONArray(response.jsonData, "list");
            try {
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject objShare = ((JSONObject) jsonList.get(i));
                    ShareEntry entry = new ShareEntry();
                    entry.setId(JsonHelper.getInt(objShare, "id", 0));
                    entry.setPeriod(JsonHelper.getInt(objShare, "period", 0));
                    entry.setNickname(JsonHelper.getString(objShare, "nickname", null));
                    entry.setFace(JsonHelper.getString(objShare, "face", null));
                    entry.setContent(JsonHelper.getString(objShare, "content", null));
                    entry.setTicketNum(JsonHelper.getString(objShare, "ticket_num", null));
                    entry.setAwardTime(JsonHelper.getString(objShare, "award_time", null));
                    JSONArray jsonPicList = JsonHelper.getJSONArray(objShare, "images");
                    Logger.debug("jsonPicList:" + jsonPicList.toString(), new Object[0]);
                    ArrayList<String> picList = new ArrayList();
                    // The inner try keeps a bad picture array local, so the entry is still added
                    // with the pictures read before the error. Unlike the detail response, empty
                    // picture strings are kept.
                    try {
                        for (int z = 0; z < jsonPicList.length(); z++) {
                            Logger.debug("jsonPicList:" + jsonPicList.get(z).toString(), new Object[0]);
                            String pic = jsonPicList.get(z).toString();
                            picList.add(pic);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Logger.debug("share:" + picList.toString(), new Object[0]);
                    entry.setImages(picList);
                    results.add(entry);
                }


                // Reached only if every entry parses. A JSONException in the outer loop skips this
                // call, so the listener hears nothing, while an errno failure gives it null.
                listener.onListChanged(results);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            listener.onListChanged(null);
        }

    }
}
