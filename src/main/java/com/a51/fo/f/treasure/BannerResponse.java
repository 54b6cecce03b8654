/*
 * Parses the "rows" of the banner response into BannerItem objects holding an id and a normalized
 * image, and hands them to a ListResultCallback.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.model.yydb.BannerItem;
import com.a51.fo.callback.ListResultCallback;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerResponse extends ResponseCallback {
    final ListResultCallback listener;

    BannerResponse(ListResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // On any non-zero errno the listener gets null rather than an empty list, so callers can
        // tell a failure apart from having no banners.
        if (response.errno == 0) {
            List<BannerItem> results = new ArrayList();
            JSONArray jsonList = JsonHelper.getJSONArray(response.jsonData, "rows");
            try {
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject obj = ((JSONObject) jsonList.get(i));
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setId(JsonHelper.getInt(obj, "id", 0));
                    String image = StringUtil.normalize(JsonHelper.getString(obj, "image", null));
                    bannerItem.setImage(image);
                    results.add(bannerItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener gets a new copy, so clearing the working list afterwards leaves the
            // delivered list intact. Items parsed before a JSONException are still delivered.
            listener.onListResult(new ArrayList<BannerItem>(results));
            results.clear();
        } else {
            listener.onListResult(null);
        }

    }
}
