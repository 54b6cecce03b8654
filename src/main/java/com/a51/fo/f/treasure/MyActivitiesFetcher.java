/*
 * Requests one page of activities filtered by status with a GET. MyActivitiesResponseHandler
 * parses the reply into a fresh list and hands it to the paged-list listener.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.callback.PagedListListener;
import com.a51.fo.account.MmBase;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.model.yydb.LotteryItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyActivitiesFetcher extends MmBase {
	public static void fetchMyActivities(int status, int page,
			PagedListListener callback) {
		// A new list is made per call, so pages are not accumulated across requests.
		final ArrayList<LotteryItem> list = new ArrayList<LotteryItem>();

		final HashMap<String, String> param = new HashMap<String, String>();
		param.put("status", Integer.toString(status));
		param.put("page", Integer.toString(page));
		HttpClient.get("http://api.example/yydbapp/getmyacts/", param,
				new MyActivitiesResponseHandler(list, callback));
	}
}
