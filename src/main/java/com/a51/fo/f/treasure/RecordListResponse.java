/*
 * Parses one page of the lottery listing into LotteryItem summaries and reports them, with the
 * page number and page count, to a PagedListListener.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.callback.PagedListListener;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.logging.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RecordListResponse extends ResponseCallback {
    /**
     * Created empty for each request by TreasureApi.fetchRecords. Parsed items are appended, and
     * this same list is passed to the listener.
     */
    final ArrayList results;
    final PagedListListener listener;

    RecordListResponse(ArrayList results, PagedListListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // Only errno 0 combined with an error-free parse reaches onPageChanged; every other case
        // ends without notifying the listener.
        if (response.errno == 0) {
            int remotePages = JsonHelper.getInt(response.jsonData, "pages", 0);
            int remotePage = JsonHelper.getInt(response.jsonData, "page", 0);
            Logger.debug("remotePage:" + remotePage, new Object[0]);

            JSONArray jsonList = JsonHelper.getJSONArray(response.jsonData, "rows");
            try {
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject obj = ((JSONObject) jsonList.get(i));
                    LotteryItem item = new LotteryItem();
                    item.setId(JsonHelper.getInt(obj, "id", 0));
                    item.setAmount(JsonHelper.getInt(obj, "amount", 0));
                    item.setHasJoinNum(JsonHelper.getInt(obj, "_hasjoinnum", 0));
                    // Progress is taken directly from the server's _overscale field, not computed
                    // from the counts as the detail response does.
                    item.setProgress(JsonHelper.getInt(obj, "_overscale", 0));
                    item.setTitle(JsonHelper.getString(obj, "_title", "一元夺宝"));
                    ArrayList<String> pics = new ArrayList();
                    // Each summary carries a list with a single picture, built from _pic.
                    String pic = JsonHelper.getString(obj, "_pic", "一元夺宝");
                    pics.add(pic);
                    item.setImages(pics);
                    results.add(item);
                    Logger.debug(item.toString(), new Object[0]);
                }
                Logger.debug(results.toString(), new Object[0]);
                listener.onPageChanged(remotePage, remotePages, results);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
