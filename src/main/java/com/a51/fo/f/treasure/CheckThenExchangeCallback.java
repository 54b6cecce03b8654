/*
 * Handles the answer to the purchase check and, when the server asks for it, goes on to place the
 * exchange order.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;

import java.util.HashMap;

import org.json.JSONObject;

final class CheckThenExchangeCallback extends ResponseCallback {

    final int activityId;
    final int quantity;
    final ResponseCallback callback;

    CheckThenExchangeCallback(int activityId, int quantity, ResponseCallback callback) {
        this.activityId = activityId;
        this.quantity = quantity;
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse response) {
        // errno 99 starts the exchange. The check's need_51b and use_indiana values are sent back
        // to the exchange endpoint together with the stored activity id, the quantity and paytype
        // 1. Any other errno, success included, goes straight to the delegate callback.
        if (response.errno == 99) {
            JSONObject respFullData = response.jsonData;
            String need51b = JsonHelper.getString(respFullData, "need_51b", "0");
            String useIndiana = JsonHelper.getString(respFullData, "use_indiana", "0");
            // Parsing and re-formatting normalizes the values, so "05" becomes "5". Missing keys
            // default to 0, and a non-numeric value throws NumberFormatException.
            int need51bValue = Integer.valueOf(need51b);
            int useIndianaValue = Integer.valueOf(useIndiana);
            final ExchangeResultCallback exchangeResultCallback = new ExchangeResultCallback(this);
            HashMap params = new HashMap();
            params.put("id", Integer.toString(this.activityId));
            params.put("nums", Integer.toString(this.quantity));
            params.put("need_51b", Integer.toString(need51bValue));
            params.put("use_indiana", Integer.toString(useIndianaValue));
            params.put("paytype", Integer.toString(1));
            HttpClient.postMap("https://shop.example/yydb/exchange/", params, new ExchangeForwardingCallback(exchangeResultCallback));
        } else {
            callback.onResult(response);
        }
    }
}
