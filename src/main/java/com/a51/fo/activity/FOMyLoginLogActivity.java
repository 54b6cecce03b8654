/*
 * Shows the signed-in user's recent login records in a list. onCreate sets the layout id, finds
 * the list, shows a loading toast and sends a user-signed GET whose reply goes to
 * LoginLogCallback. loadLogs turns a JSON array into one map per record, keyed by area, ip and
 * time. bindAdapter then hands the current list to a SimpleAdapter that fills three text views per
 * row. loadLogs replaces the list object instead of clearing it, so bindAdapter has to run after
 * it for the new rows to appear.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.a51.fo.R;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FOMyLoginLogActivity extends FOBaseEmptyActivity {
    /**
     * 登录日志
     */
    protected List loginLogs = new ArrayList();

    protected ListView listView;


    protected final void bindAdapter() {
        // The keys and view ids match by position: area goes to log_area, ip to log_ip and time to
        // log_time. The adapter keeps the list object present at this moment.
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                loginLogs,
                R.layout.activity_fo_my_login_log_item,
                new String[]{FORM_AREA, FORM_IP, FORM_TIME},
                new int[]{R.id.log_area, R.id.log_ip, R.id.log_time}
        );
        Logger.d(listView.toString());
        listView.setAdapter(adapter);
    }

    protected final void loadLogs(JSONArray records) {
        // A null array leaves an empty list, so a later bind shows no rows.
        loginLogs = new ArrayList();
        if (records != null) {
            Logger.i(records.toString());
            int len = records.length();
            Map map = new HashMap();
            for (int i=0; i<len; i++) {
                JSONObject record = JsonHelper.getObject(records, i);
                // Each record gets its own map, so the rows do not share entries.
                map = new HashMap();
                // null is passed to JsonHelper as the fallback value for a field that is absent.
                map.put(FORM_AREA, JsonHelper.getString(record, FORM_AREA, null));
                map.put(FORM_IP, JsonHelper.getString(record, FORM_IP, null));
                map.put(FORM_TIME, JsonHelper.getString(record, FORM_TIME, null));
                loginLogs.add(map);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is assigned before super.onCreate, so the value is already set when the base
        // class's creation code runs.
        contentLayoutId = R.layout.activity_fo_my_login_log;
        super.onCreate(savedInstanceState);
        Logger.d(Integer.valueOf(contentLayoutId));
        setTitleText("近期登录记录");

        listView = (ListView) findViewById(android.R.id.list);

        ToastUtil.showLoading(this, "加载中…");
        // null means the request sends no data of its own beyond what signWithUser adds.
        HttpClient.get("https://passport.portal.example/app/loginLog/", RequestSigner.signWithUser(null), new LoginLogCallback(this));
    }

    /**
     * These names serve both as the JSON field names read in loadLogs and as the adapter's map
     * keys.
     */
    private static final String FORM_AREA = "area";
    private static final String FORM_IP = "ip";
    private static final String FORM_TIME = "time";
}
