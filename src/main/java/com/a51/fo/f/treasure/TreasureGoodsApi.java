/*
 * Wraps the shop's treasure-activity HTTP endpoints as static calls that build request parameters,
 * post them through HttpClient and pass the reply to a handler wrapping the caller's
 * ResponseCallback. Goods lookup and shipping submission post to the same URL keyed by activity
 * id. Image sharing turns path strings into files sent under one multipart field.
 */
package com.a51.fo.f.treasure;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.MmBase;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.HttpClient;
import com.logging.core.Logger;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public final class TreasureGoodsApi extends MmBase{
    public static void fetchGoods(int actId, ResponseCallback callback) {
        HashMap params = new HashMap();
        RequestParams param = new RequestParams(params);
        Logger.debug("actId:" + actId, new Object[0]);
        // Posts an empty form, so the activity id travels only in the query string.
        HttpClient.post("https://shop.example/yydblist/getgoods/?actid=" + actId,param, new MobileBindJsonHandler(callback));
    }


    public static void submitShipping(int actId, String user, String phoneNum, String address, ResponseCallback callback) {
        HashMap params = new HashMap();
        // Unlike fetchGoods, which posts to the same URL, this sends a save flag of 1 plus the
        // recipient fields.
        params.put("save", Integer.toString(1));
        params.put("getgoodsuser", user);
        params.put("getgoodstel", phoneNum);
        params.put("getgoodsaddress", address);
        RequestParams param = new RequestParams(params);
        Logger.debug("actId:" + actId, new Object[0]);
        Logger.debug("paramMap:" + params.toString(), new Object[0]);
        Logger.debug("params:" + param.toString(), new Object[0]);
        HttpClient.post("https://shop.example/yydblist/getgoods/?actid=" + actId, param, new DeviceBindJsonHandler(callback));
    }

    public static void uploadShareImages(int activityId, ArrayList filePaths, String content, ResponseCallback callback) {
        final String url = "https://shop.example/yydbapp/shareimages/" + activityId;
        // The upload result goes to ShareActivityCallback, which holds the activity id, text and
        // caller's callback.
        final ShareActivityCallback shareUploadCallback = new ShareActivityCallback(activityId, content, callback);
        uploadFiles(filePaths, url, shareUploadCallback);
    }

    private static void uploadFiles(ArrayList filePathList, String url, ResponseCallback callback) {
        ArrayList<File> fileList = new ArrayList();
        // Each element is cast to String, so a non-string entry throws ClassCastException.
        for (int i = 0; i < filePathList.size(); i++) {
            fileList.add(new File((String) filePathList.get(i)));
        }
        File[] files = new File[fileList.size()];
        fileList.toArray(files);
        RequestParams params = new RequestParams();
        try {
            params.put("uploadfile[]", files);
            HttpClient.post(url, params, new ForwardingCallback(callback));
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            callback.onResult(new ApiResponse(10001, null));
        }
    }
}
