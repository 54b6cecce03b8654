/*
 * Requests one page of the dynamic feed over HTTP, sending the page number as a string parameter
 * and handing the reply to DynamicFeedCallback together with the caller's observer.
 */
package com.a51.fo.feed;

import com.a51.fo.account.MmBase;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.HttpClient;

import java.util.HashMap;

public final class DynamicFeedApi extends MmBase {
	
	/**
	 * 动态信息加载
	 * @param page
	 * @param callback
	 */
	public static void loadDynamicPage(final int page, final DataObserver callback){
		HashMap params = new HashMap();
		params.put("page", String.valueOf(page));
		HttpClient.request("http://my.social.example/t/app/ajax/", params, new DynamicFeedCallback(page, callback));
	}
}
