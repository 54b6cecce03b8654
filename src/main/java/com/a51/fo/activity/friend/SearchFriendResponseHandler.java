/*
 * Turns the HTTP reply of a friend search into a list for the DataObserver. The list is empty or
 * holds a single MmInfo. Failures and array replies report an empty list. Object replies report a
 * user only when code is 999 and every field parses. The observer is always called through
 * onRangeRemoved with true, 1 and 1.
 */
package com.a51.fo.activity.friend;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.MmInfo;
import com.a51.fo.callback.DataObserver;
import com.logging.core.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SearchFriendResponseHandler
  extends JsonHttpResponseHandler
{
  final FOSearchFriendActivity activity;
  final DataObserver callback;
  
  SearchFriendResponseHandler(FOSearchFriendActivity activity, DataObserver callback)
  {
    this.activity = activity;
    this.callback = callback;
  }
  
  @Override
  public final void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable error)
  {
    Logger.debug("onFailure statusCode:" + statusCode + "errorResponse:" + responseString.toString(), new Object[0]);
    ApiResponse response = new ApiResponse(10001, "网络异常");
    response.httpCode = statusCode;
    response.tag = responseString;
    if (this.callback != null) {
      // An empty list makes the callback report that no such account exists.
      this.callback.onRangeRemoved(true, new ArrayList(), 1, 1);
    }
  }
  
  @Override
  public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONArray array)
  {
    // A JSON array is not the expected shape, so it is reported like a failure.
    ApiResponse response = new ApiResponse(11001, "返回数据格式不正确");
    response.tag = array.toString();
    if (this.callback != null) {
      this.callback.onRangeRemoved(true, new ArrayList(), 1, 1);
    }
  }
  
  @Override
  public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject json)
  {
    Logger.debug(json.toString());
    // 11001 stays as the code when "code" is missing or not an integer, so no user is read.
    int code = 11001;
    try
    {
      code = json.getInt("code");
    }
    catch (Exception e) {}
    List list = new ArrayList();
    // only code 999 carries a user in the response
    if (code == 999)
    {
      MmInfo info = new MmInfo();
      // If face_url, nickname or display is missing, the add is skipped and the list stays empty.
      try
      {
        info.setPicture(json.getString("face_url"));
        info.setNickname(json.getString("nickname"));
        info.setDisplayAccount(json.getString("display"));
        list.add(info);
      }
      catch (Exception e) {}
    }
    if (this.callback != null) {
      this.callback.onRangeRemoved(true, list, 1, 1);
    }
  }
}
