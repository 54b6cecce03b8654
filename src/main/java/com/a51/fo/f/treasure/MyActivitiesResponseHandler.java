/*
 * Parses a successful paged activity reply into LotteryItem objects, adds them to the list
 * supplied by the fetcher, and reports that list with the page and page count to the
 * PagedListListener.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.PagedListListener;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.model.yydb.AwardDetail;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.model.yydb.LotteryParticipants;
import com.a51.fo.helper.JsonHelper;
import com.logger.core.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MyActivitiesResponseHandler extends ResponseCallback {
	final ArrayList<LotteryItem> list;
	final PagedListListener callback;

	MyActivitiesResponseHandler(ArrayList<LotteryItem> activitiesList,
			PagedListListener resultCallback) {
		list = activitiesList;
		callback = resultCallback;
	}

	@Override
	public final void onResult(final ApiResponse resp) {
		// For a non-zero errno nothing is parsed and the listener is never called.
		if (resp.errno == 0) {
			final int pages = JsonHelper.getInt(resp.jsonData, "pages", 0);
			final int page = JsonHelper.getInt(resp.jsonData, "page", 0);
			final JSONArray rows = JsonHelper.getJSONArray(resp.jsonData,
					"rows");

			try {
				for (int i = 0; i < rows.length(); i++) {
					// Each row is cast to JSONObject; rows.get can throw JSONException, which ends
					// the whole page at the catch below.
					final JSONObject item = (JSONObject) rows.get(i);
					LotteryItem lotteryItem = new LotteryItem();
					lotteryItem.setId(JsonHelper.getInt(item, "id", 0));
					lotteryItem.setTitle(JsonHelper.getString(item, "title",
							"一元夺宝"));

					ArrayList<String> images = new ArrayList<String>();
					images.add(JsonHelper
							.getString(item, "image", "一元夺宝"));
					lotteryItem.setImages(images);

					lotteryItem.setPeriod(JsonHelper.getInt(item, "period", 0));

					int totalAmount = JsonHelper.getInt(item, "amount", 0);
					lotteryItem.setAmount(totalAmount);
					int maxNum = JsonHelper.getInt(item, "max_num", 0);
					lotteryItem.setMaxNum(maxNum);
					int sb = Math
							.round(((maxNum - totalAmount) / maxNum) * 100);
					Logger.debugFormat("total-amount:" + (maxNum - totalAmount), new Object[0]);
					Logger.debugFormat("sb:" + sb + "/" + ((maxNum - totalAmount)*100 / maxNum), new Object[0]);
					
					// Progress is (max_num - amount) * 100 / max_num in integer arithmetic, so
					// Math.round gets an already truncated int. For example, max_num 200 and
					// amount 150 give 50 * 100 / 200 = 25.
					lotteryItem.setProgress(Math
							.round(((maxNum - totalAmount)*100 / maxNum)));

					int joinNum = JsonHelper.getInt(item, "joinnum", 0);

					// participants are only counted, so the list holds placeholders
					LotteryParticipants p = new LotteryParticipants();

					// The list size carries the join count: a joinnum of 0 gives an empty list.
					ArrayList<String> plist = new ArrayList<String>(
							Collections.nCopies(joinNum, new String()));
					p.setIds(plist);
					lotteryItem.setParticipants(p);

					String awardUser = JsonHelper.getString(item, "award_user",
							null);
					// Items without an award_user keep no AwardDetail at all.
					if (awardUser != null) {
						AwardDetail awardDetail = new AwardDetail();
						awardDetail.setAwardUser(awardUser);
						lotteryItem.setAwardDetail(awardDetail);
					}

					list.add(lotteryItem);
				}
				Logger.debugFormat(list.toString(), new Object[0]);
				// The listener is called once, after every row has been parsed; a JSONException on
				// any row means no call at all, and only the stack trace is printed.
				callback.onPageChanged(page, pages, list);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
