/*
 * Lists the user's own activities under three tabs, fetched page by page from MyActivitiesFetcher.
 * The selected tab index also serves as the sort code sent to the fetcher, and page resets to 1 on
 * each tab change. Replies go to a different callback class for each case: MyDataCallback for the
 * initial load, MyRefreshCallback for a tab reload and MyPageCallback for loadPage. loading marks
 * a request in flight, and refreshPaging clears it.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.adapter.LotteryRecordAdapter;
import com.a51.fo.f.treasure.MyActivitiesFetcher;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class FOYYDBMyFragment extends Fragment implements View.OnClickListener {
    Context context;
    ListView listView;
    /**
     * -1 matches no real tab index, so the first selectTab always takes effect.
     */
    private int selectedTab = -1;
    /**
     * The tab shown first, given to the two-argument constructor; it stays 0 with the no-argument
     * one.
     */
    private int initialTab = 0;
    private List tabViews = new ArrayList();
    LotteryRecordAdapter adapter;
    /**
     * The 1-based page; selectTab resets it to 1.
     */
    int page = 1;
    /**
     * selectTab sets it to the selected tab index, so it is 0, 1 or 2.
     */
    int sortType = 0;
    int totalPages = 0;
    List items = new ArrayList();
    boolean loading = false;
    int unusedInt;
    Handler handler = new Handler(new MyFragmentHandler(this));

    @SuppressLint("ValidFragment")
    public FOYYDBMyFragment(Context context, int initialTab) {
        this.context = context;
        this.initialTab = initialTab;
    }

    public FOYYDBMyFragment(){}

    /**
     * Repeating the current index changes nothing and fetches nothing.
     */
    private void selectTab(int index, boolean load) {
        Logger.debug("index comint:" + index, new Object[0]);
        if (selectedTab != index) {
            selectedTab = index;
            sortType = index;
            page = 1;
            for (int i = 0; i < tabViews.size(); i++) {
                ((TextView) tabViews.get(i)).setBackgroundResource(R.drawable.main_foyydb_arrowno);
            }
            ((TextView) tabViews.get(index)).setBackgroundResource(R.drawable.main_foyydb_arrow);
            Logger.debug("index:" + index, new Object[0]);
            if (load) {
                loading = true;
                MyActivitiesFetcher.fetchMyActivities(sortType, page, new MyRefreshCallback(this));
            }
        }
    }

    // Press different tabs to filter different activities.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yydb_my_take_part:
                selectTab(0, true);
                break;
            case R.id.yydb_my_win:
                selectTab(1, true);
                break;
            case R.id.yydb_my_share:
                selectTab(2, true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_yydb_my, container, false);
        listView = (ListView) rootView.findViewById(R.id.my_list_view);

        // Clearing tabViews and resetting selectedTab lets the view be recreated. Old views are
        // dropped, and the initial tab is highlighted again even if it was selected before.
        tabViews.clear();
        selectedTab = -1;
        // This order fixes the indices onClick uses: 0 take part, 1 win, 2 share.
        tabViews.add((TextView) rootView.findViewById(R.id.yydb_my_take_part));
        tabViews.add((TextView) rootView.findViewById(R.id.yydb_my_win));
        tabViews.add((TextView) rootView.findViewById(R.id.yydb_my_share));
        for (int i = 0; i < tabViews.size(); i++) {
            ((TextView) tabViews.get(i)).setOnClickListener(this);
        }

        // Highlights without fetching. The fetch on the next line then uses MyDataCallback rather
        // than MyRefreshCallback.
        selectTab(initialTab, false);
        MyActivitiesFetcher.fetchMyActivities(initialTab, page, new MyDataCallback(this));

        listView.setOnScrollListener(new MyScrollListener(this));
        listView.setOnItemClickListener(new MyItemClickListener(this));

        return rootView;
    }

    /**
     * Fetches the given page with the current sortType. The page field itself is not changed here.
     */
    final void loadPage(int page) {
        loading = true;
        MyActivitiesFetcher.fetchMyActivities(sortType, page, new MyPageCallback(this));
    }

    /**
     * Only clears loading; page and items are left as they are.
     */
    final void refreshPaging() {
        loading = false;
    }

}
