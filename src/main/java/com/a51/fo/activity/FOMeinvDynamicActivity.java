/*
 * Shows a list of dynamic feed entries. onCreate sets the content layout id, requests the first
 * page and attaches a scroll listener. The static helpers set loadingState to 1 while a request
 * for pageNumber is out, and back to 0 when cleared.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.feed.DynamicFeedApi;
import com.a51.fo.b.adapter.FeedAdapter;
import com.logging.core.Logger;

import java.util.ArrayList;

public class FOMeinvDynamicActivity extends FOBaseEmptyActivity {
    ListView listView;
    FeedAdapter adapter;
    ArrayList dataList = new ArrayList();
    int startPage = 0;
    int pageNumber = 1;
    int loadingState = 0;
    Handler handler2 = new Handler(new DynamicMessageHandler(this));

    // 标记为加载中并请求当前页
    static void loadNextPage(FOMeinvDynamicActivity activity) {
        activity.loadingState = 1;
        DynamicFeedApi.loadDynamicPage(activity.pageNumber, new DynamicNextPageCallback(activity));
    }

    // 清除加载中标记
    static int resetLoadingState(FOMeinvDynamicActivity activity) {
        activity.loadingState = 0;
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        contentLayoutId = R.layout.fo_activity_dynamic;
        super.onCreate(savedInstanceState);
        this.setTitleText("美女动态");
        this.listView = (ListView) this.findViewById(R.id.fo_dynamic_list);
        // The loading view stays visible for as long as the list has no rows.
        listView.setEmptyView(findViewById(R.id.fo_empty_loding));
        // The first page is requested with pageNumber, which starts at 1.
        DynamicFeedApi.loadDynamicPage(pageNumber, new DynamicFirstPageCallback(this));
        listView.setOnScrollListener(new DynamicScrollListener(this));
        Logger.debug("fuck",new Object[0]);
    }

}
