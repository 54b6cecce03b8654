/*
 * Null-tolerant accessors over org.json. Each one turns a missing key, a JSON null, a type
 * mismatch or a parse failure into a fallback value instead of an exception. Scalar getters return
 * the caller's default, object lookups return null, and array lookups return an empty array.
 */
package com.a51.fo.helper;

import com.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {



	public static int getInt(JSONObject jsonObject, String key, int defaultInt) {

		if (jsonObject == null || StringUtil.isEmpty(key) || jsonObject.isNull(key))
			return defaultInt;
		try {

			// A numeric string such as "12" can come back as 12; any other value lands in the
			// catch and yields defaultInt.
			return jsonObject.getInt(key);
		} catch (Exception je) {
			return defaultInt;
		}
	}

	public static String getString(JSONObject jsonObject, String key,
			String defaultString) {

		if (jsonObject == null || StringUtil.isEmpty(key) || jsonObject.isNull(key))
			return defaultString;
		try {
			return jsonObject.getString(key);
		} catch (Exception je) {
			return defaultString;
		}
	}


	public static JSONObject parseJson(String jsonString) {
		if (StringUtil.isEmpty(jsonString))
			return null;
		JSONObject jsonObject = null;

		try {
			jsonObject = new JSONObject(jsonString);
		} catch (Exception e) {
			// The failure is logged with the raw input, and null is returned, the same as for
			// empty input.
			Logger.log("jsonString 解析错误, jsonString=" + jsonString);
		}

		return jsonObject;
	}

	public static JSONObject getObject(JSONArray jsonArray, int index) {
		JSONObject object = null;
		// The bounds are checked first, so index 3 on a three-element array returns null without
		// touching the array.
		if (jsonArray == null || index < 0 || jsonArray.length() <= index)
			return null;
		try {
			object = jsonArray.getJSONObject(index);
		} catch (Exception e) {
			object = null;
		}
		return object;
	}

	public static JSONObject getJSONObject(JSONObject jsonObject, String name) {
		if (jsonObject == null || StringUtil.isEmpty(name) || jsonObject.isNull(name))
			return null;

		try {
			return jsonObject.getJSONObject(name);
		} catch (Exception e) {
			return null;
		}
	}

	public static JSONArray getJSONArray(JSONObject jsonObject, String name) {

		// Starting from an empty array lets callers iterate the result without a null check.
		JSONArray jsonArray = new JSONArray();

		if (jsonObject == null || StringUtil.isEmpty(name) || jsonObject.isNull(name))
			return jsonArray;
		try {
			jsonArray = jsonObject.getJSONArray(name);
		} catch (Exception je) {
			jsonArray = new JSONArray();
		}
		return jsonArray;
	}
}
