/*
 * Welfare list screen. After setting its layout and title it sends a single signed GET request for
 * the list. The list view, the items list and the adapter field are left for WelfareListCallback,
 * which receives this activity along with the reply.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.a51.fo.R;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.HttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class FOWelfareActivity extends FOBaseEmptyActivity {

    ListView listView;

    ArrayList items;

    WelfareAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentLayoutId = R.layout.layout_fo_welfare;
        super.onCreate(savedInstanceState);
        setTitleText("福利");

        items = new ArrayList();
        listView = (ListView) findViewById(R.id.user_welfare_listview);

        String url = "https://game.portal.example/app/weal/list/";
        RequestParams params = new RequestParams(RequestSigner.signWithUser(null));
        HttpClient.get(url, params, new WelfareListCallback(this));
    }

}
