/*
 * Holds the result of an API call: an error number and message plus optional JSON payloads, while
 * httpCode and tag keep their defaults under every constructor. toString prints jsonObjectData
 * alone when it is set, otherwise a brace-wrapped errno/error/data summary.
 */
package com.a51.fo.account;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponse {
    public int httpCode = 200;
    public String tag = null;
    public int errno = 0;
    public String error = "";
    public JSONObject jsonData = null;
    public JSONArray jsonArray = null;
    public JSONObject jsonObjectData = null;

    public ApiResponse(int errno, String error, JSONObject jsonData, JSONArray jsonArray,
            JSONObject jsonObjectData) {
        super();
        this.errno = errno;
        this.error = error;
        this.jsonData = jsonData;
        this.jsonArray = jsonArray;
        this.jsonObjectData = jsonObjectData;
    }

    public ApiResponse(int errno, String error, byte other) {
        super();
        this.errno = errno;
        this.error = error;
        this.jsonData = null;
    }

    public ApiResponse(int errno, String error) {
        super();
        this.errno = errno;
        this.error = error;
    }

    @Override
    public final String toString() {
        String str = "";

        // When jsonObjectData is set, errno, error and jsonData are left out. Example: errno 1,
        // error "x", no data gives "{ errno: 1, error:x, data:null }".
        if (this.jsonObjectData != null) {
            str = this.jsonObjectData.toString();
        } else {
            str = "{ errno: " + this.errno;
            str += (", error:" + this.error);

            str += ", data:";

            if (this.jsonData == null) {
                str += "null";
            } else {
                str += this.jsonData.toString();
            }

            str += " }";
        }

        return str;
    }
}
