/*
 * Builds signed request parameters. getIdfa resolves and caches a device identifier, signWithUser
 * adds the cached login token when a user is logged in, and appendSignature copies the parameters,
 * adds common fields, and hashes the sorted key=value string into appToken.
 */
package com.a51.fo.account;

import com.a51.fo.FOApplication;
import com.a51.fo.helper.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 对网络请求进行签名
 */
public final class RequestSigner extends MmBase {

    public static String idfa = null;

    /**
     * 调用相关的设备方法，获得 idfa，内存保存
     *
     * @return idfa
     */
    public static String getIdfa() {
        // Tries the cached value, then the device ID, then the Android ID, then a newly created
        // unique ID; whichever is used is stored in idfa, so later calls return at once.
        if (!(StringUtil.isEmpty(idfa))) {
            return idfa;
        } else {
            idfa = FOApplication.getDeviceID();
            if (!StringUtil.isEmpty(idfa)) {
                return idfa;
            } else {
                idfa = FOApplication.getAndroidId();
                if (!StringUtil.isEmpty(idfa)) {
                    return idfa;
                } else {
                    idfa = FOApplication.createUniqueId();
                    return idfa;
                }
            }
        }
    }

    /**
     * 对请求进行签名
     *
     * @param requestMap 请求参数
     * @return 签名后的请求
     */
    public static HashMap sign(Map requestMap) {
        return signWithUser(requestMap);
    }

    /**
     * 需要用户登录账号的api签名方法
     *
     * @param requestMap 请求参数
     * @return 签名后的请求
     */
    public static HashMap signWithUser(Map requestMap) {
        // A null map is replaced by a new one; otherwise the caller's own map receives the token
        // fields.
        final Map finalMap = requestMap != null ? requestMap : new HashMap();
        if (UserManager.loadUserInfo()) { // 判断是否登录
            final HashMap token = PassportApi.getCachedToken();
            if (token != null) {
                // The cached token must hold uid, time, client and token, or toString throws
                // NullPointerException.
                finalMap.put("uid", token.get("uid").toString());
                finalMap.put("time", token.get("time").toString());
                finalMap.put("client", token.get("client").toString());
                finalMap.put("token", token.get("token").toString());
            }
        }
        return appendSignature(finalMap);
    }

    /**
     * 生成签名
     *
     * @param map 需要加签名的参数
     * @return 返回签名后的请求参数
     */
    public static HashMap appendSignature(Map map) {
        final HashMap signature = new HashMap();
        // copy参数
        if (map != null && !map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                signature.put(entry.getKey(), entry.getValue());
            }
        }

        // append 通用参数
        signature.put("appClient", "Android");
        // Seconds since the epoch, cast to int; for example 12345678 ms gives "12345".
        signature.put("appTime", "" + (int) (System.currentTimeMillis() / 1000));
        signature.put("appIDFA", getIdfa());
        signature.put("appVersion", FOApplication.getAppVersion());

        // 按照key值排序,并拼接生成 token
        final Object[] finalSignature = signature.keySet().toArray();
        // Sorting makes the signed string independent of HashMap order; keys b and a produce
        // "a=...&b=...&".
        Arrays.sort(finalSignature);
        String str = new String();
        for (Object key : finalSignature) {
            // Each value is cast to String, so non-String values throw ClassCastException; null
            // values print as "null".
            str += key + "=" + (String) signature.get(key) + "&";
        }

        // append token参数
        str += "YOUR_SIGN_SALT";
        // appToken is added after hashing, so it is never part of its own input.
        signature.put("appToken", StringUtil.hash(str));
        return signature;
    }

}
