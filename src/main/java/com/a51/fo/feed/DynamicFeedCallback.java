/*
 * Turns a feed API response into a list of DynamicBean items, each holding a WeiboItem with time,
 * id, text and image URL maps, plus poster details looked up in a per-user table in the same
 * response. The list is handed to a DataObserver together with the total page count and the
 * current page. The observer is called once per response whatever happens, so it must cope with an
 * empty list and status false.
 */
package com.a51.fo.feed;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.WeiboItem;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.model.dynamic.DynamicBean;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态信息后处理
 */
final class DynamicFeedCallback extends ResponseCallback {

	/**
	 * Page number that was requested; onResult compares it with the server's total page count.
	 */
	final int page;
	final DataObserver callback;
	
	DynamicFeedCallback(int page, DataObserver callback){
		this.page = page;
		this.callback = callback;
	}
	
	@Override
	public final void onResult(ApiResponse response) {
		boolean status = false;
		ArrayList<DynamicBean> result = new ArrayList<DynamicBean>();
		int size = 0;
		// Shadows the field; this is the page number reported to the observer, left at 0 when the
		// response carries an error code.
		int page = 0;
		if(response.errno == 0){
			JSONArray rows =JsonHelper.getJSONArray(response.jsonData, "rows");
			JSONObject aruidinfo = JsonHelper.getJSONObject(response.jsonData, "aruidinfo");
			
			size = JsonHelper.getInt(response.jsonData, "pages", 0);
			page = JsonHelper.getInt(response.jsonData, "page", 0);
			// Clamps the reported page when the request went past the end: with pages 3 and a
			// requested page 5 the observer gets page 3, otherwise it gets the server's own page
			// value.
			if(size < this.page){
				page = size;
			}
			try {
				DynamicBean meinvDynamicBean = null;
				WeiboItem weiboItem = null;
				JSONObject itemObject = null;
				for (int j = 0; j < rows.length(); j++) {
					meinvDynamicBean = new DynamicBean();
					weiboItem = new WeiboItem();
					itemObject = (JSONObject)rows.get(j);
					// Each row's images sit under arextrainfo.rows; a row without images yields an
					// empty image list rather than null.
					JSONObject arextrainfo= JsonHelper.getJSONObject(itemObject, "arextrainfo");
					JSONArray url_list= JsonHelper.getJSONArray(arextrainfo, "rows");
					JSONObject _arcustom = JsonHelper.getJSONObject(itemObject, "_arcustom");
					
					weiboItem.setAddTime(JsonHelper.getString(itemObject, "f_weibo_time", null));
					weiboItem.setWeiboId(JsonHelper.getString(itemObject, "f_weibo_id", null));
					weiboItem.setContextText(JsonHelper.getString(itemObject, "f_weibo_cut_text", null));
					String uin = JsonHelper.getString(itemObject, "f_weibo_uin", null);
					Logger.debug("uid:" + uin, new Object[0]);
					ArrayList<Map<String, String>> _uList = new ArrayList<Map<String, String>>();
					if (url_list != null && url_list.length()>0) {
						for (int i=0;i<url_list.length();i++) {
							JSONObject tmp_object = (JSONObject) url_list.get(i);
							Map<String, String> _temp = new HashMap<String, String>();
							// Missing URL keys default to an empty string before normalizing, so
							// each map always holds both photourl and photobigurl.
							_temp.put("photourl", StringUtil.normalizeUrl(JsonHelper.getString(tmp_object, "photo_small_url", "")));
							_temp.put("photobigurl", StringUtil.normalizeUrl(JsonHelper.getString(tmp_object, "photo_big_url", "")));
							_uList.add(_temp);
						}
					}
					weiboItem.setContextImages(_uList);
					meinvDynamicBean.setWeiboItem(weiboItem);
					// Poster details come from the top-level aruidinfo object, keyed by this row's
					// f_weibo_uin value.
					JSONObject temp_arextrainfo = JsonHelper.getJSONObject(aruidinfo, uin.toString());
					meinvDynamicBean.setUserDesc(JsonHelper.getString(temp_arextrainfo, "_userdesc", null));
					meinvDynamicBean.setFace(JsonHelper.getString(temp_arextrainfo, "_face", null));
					meinvDynamicBean.setNickname(JsonHelper.getString(temp_arextrainfo, "_nickname", null));
					meinvDynamicBean.setUser(JsonHelper.getString(temp_arextrainfo, "_user", null));
					Logger.debug("meinvDynamicBean:" + meinvDynamicBean.toString(), new Object[0]);
					result.add(meinvDynamicBean);
				}
				// Only reached when every row parsed; a JSONException leaves status false while
				// result keeps the beans built before it.
				status = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		callback.onRangeInserted(status, result, size, page);
	}

}
