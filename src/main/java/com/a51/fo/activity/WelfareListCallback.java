/*
 * Builds the welfare list from the server reply. On errno 0 it parses each element of the list
 * array into a WelfareItem, appends it to the activity's items, then attaches a new WelfareAdapter
 * to the list view. A non-zero errno only logs.
 */
package com.a51.fo.activity;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WelfareListCallback extends ResponseCallback {

    WelfareListCallback(final FOWelfareActivity wa) {
        this.activity = wa;
    }

    @Override
    public final void onResult(final ApiResponse rsp) {
        Logger.debug(rsp.toString(), new Object[0]);
        if (rsp.errno == 0) {
            Logger.info(rsp.toString());
            final JSONArray list = JsonHelper.getJSONArray(rsp.jsonData, "list");
            try {
                // Missing fields fall back to null strings and a status of 0.
                for (int i = 0; i < list.length(); i++) {
                    final JSONObject jsonItem = (JSONObject) list.get(i);
                    final WelfareItem welfare = new WelfareItem(activity);
                    welfare.setKey(JsonHelper.getString(jsonItem, "key", null));
                    welfare.setTitle(JsonHelper.getString(jsonItem, "title", null));
                    welfare.setDesc(JsonHelper.getString(jsonItem, "desc", null));
                    welfare.setStatus(JsonHelper.getInt(jsonItem, "status", 0));
                    activity.items.add(welfare);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // Each successful reply creates a new adapter and sets it on the list view, replacing
            // the one there.
            activity.adapter = new WelfareAdapter(activity, activity,
                    activity.items);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    final FOWelfareActivity activity;
}
