/*
 * Shows a paged, sortable grid of items with a banner carousel above it. onCreateView wires the
 * views and asks TreasureApi for banners and the first page. Callback classes receive the replies,
 * fill the shared items list and post messages to handler, which attaches or refreshes the grid
 * adapter. pageIndex, sortType, maxPage and loading are shared with those callbacks and listeners.
 * A tab tap or swipe reloads page 1, and the scroll touch listener fetches the next page only
 * while loading is false and pageIndex is below maxPage.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.adapter.ProductGridAdapter;
import com.a51.fo.definedview.FOIndicatorView;
import com.a51.fo.definedview.FOScrollView;
import com.a51.fo.f.treasure.TreasureApi;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class FOYYDBFragment extends Fragment implements View.OnClickListener {
    /**
     * The 1-based page last requested or loaded. It is reset to 1 on tab change and swipe, and
     * advanced by ScrollTouchListener.
     */
    int pageIndex = 1;
    /**
     * Sort code sent to TreasureApi.fetchRecords. onClick maps the four tabs, in order, to 2, 0, 3
     * and 1.
     */
    int sortType = 0;
    /**
     * Page count from the last reply. It stays 0 until the first reply, so pageIndex 1 < 0 fails
     * and no further page can be fetched before then.
     */
    int maxPage = 0;
    /**
     * True while a fetchRecords request is outstanding. The callbacks clear it, and
     * ScrollTouchListener starts no next-page fetch while it is set.
     */
    boolean loading = false;
    GridView gridView;
    ProductGridAdapter gridAdapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Callbacks post message 1 to attach a new adapter and message 2 to refresh the existing one.
     */
    Handler handler = new Handler(new FragmentMessageHandler(this));
    /**
     * Backing list for the grid. Callbacks clear or append to it in place rather than replacing
     * it, and GridItemClickListener indexes it by grid position.
     */
    List items;
    FOIndicatorView indicatorView;
    com.panxw.android.imageindicator.a_2 imageIndicator;
    /**
     * Filled by BannerLoadCallback. Its height is the scroll threshold ScrollListener uses for the
     * back-to-top view.
     */
    LinearLayout bannerContainer;
    private FOScrollView scrollView;
    private TextView remainderTab;
    private TextView newTab;
    private TextView hotTab;
    private TextView priceTab;
    private TextView remainderSubTab;
    private TextView newSubTab;
    private TextView hotSubTab;
    private TextView priceSubTab;
    /**
     * Highlighted tab index. The default 0 differs from the 1 chosen in onCreateView, so that
     * first selectTab call does take effect.
     */
    private int selectedTab;
    /**
     * topTabViews and bottomTabViews hold the same four tabs in the same order, so one index
     * highlights the matching tab in both rows.
     */
    private List topTabViews;
    private List bottomTabViews;
    View backToTopView;
    private View loadingView;
    Context context;

    /**
     * context is set only by this constructor. The no-argument one leaves it null, yet the
     * callbacks use it to build views, adapters and intents.
     */
    @SuppressLint("ValidFragment")
    public FOYYDBFragment(Context context) {
        this.context = context;
    }

    public FOYYDBFragment() {
    }

    /**
     * The reply goes to FirstPageLoadCallback, which replaces items rather than appending to them.
     */
    private void loadItems(int pageIndex, int sortType) {
        loading = true;
        TreasureApi.fetchRecords(pageIndex, sortType, new FirstPageLoadCallback(this));
    }

    /**
     * Highlights tab index in both rows and, if load is set, reloads using the current pageIndex
     * and sortType. Selecting the tab that is already selected does nothing, so re-tapping a tab
     * never refetches.
     */
    private void selectTab(int index, boolean load) {
        if (selectedTab != index) {
            selectedTab = index;
            // The loop bound comes from bottomTabViews; both lists hold four views.
            for (int i = 0; i < bottomTabViews.size(); i++) {
                ((TextView) topTabViews.get(i)).setBackgroundResource(R.drawable.main_foyydb_arrowno);
                ((TextView) bottomTabViews.get(i)).setBackgroundResource(R.drawable.main_foyydb_arrowno);
            }
            ((TextView) topTabViews.get(index)).setBackgroundResource(R.drawable.main_foyydb_arrow);
            ((TextView) bottomTabViews.get(index)).setBackgroundResource(R.drawable.main_foyydb_arrow);
            // Callers must set pageIndex and sortType before this call, since the load reads the
            // fields.
            if (load) {
                loadItems(pageIndex, sortType);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Logger.debug("onClick", new Object[0]);
        // Each top tab and its sub tab share a branch. pageIndex goes back to 1 before the tab
        // switch reloads.
        if (view == remainderTab || view == remainderSubTab) {
            Logger.debug("menu_yydb_remainder click", new Object[0]);
            pageIndex = 1;
            sortType = 2;
            selectTab(0, true);
        } else if (view == newTab || view == newSubTab) {
            Logger.debug("menu_yydb_new click", new Object[0]);
            pageIndex = 1;
            sortType = 0;
            selectTab(1, true);
        } else if (view == hotTab || view == hotSubTab) {
            Logger.debug("menu_yydb_hot click", new Object[0]);
            pageIndex = 1;
            sortType = 3;
            selectTab(2, true);
        } else if (view == priceTab || view == priceSubTab) {
            Logger.debug("menu_yydb_price click", new Object[0]);
            pageIndex = 1;
            sortType = 1;
            selectTab(3, true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_yydb, container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        loadingView = rootView.findViewById(R.id.yydb_loading_view);
        backToTopView = rootView.findViewById(R.id.back_to_top);
        // Stays hidden until ScrollListener sees the scroll reach the banner height.
        backToTopView.setVisibility(View.INVISIBLE);

        // banner
        bannerContainer = (LinearLayout) rootView.findViewById(R.id.bannerContainer);
        // Banners load independently of the items. BannerLoadCallback adds its view to
        // bannerContainer whenever that reply arrives.
        TreasureApi.fetchBanners(new BannerLoadCallback(this));

        // tabs
        topTabViews = new ArrayList();
        bottomTabViews = new ArrayList();
        scrollView = (FOScrollView) rootView.findViewById(R.id.scrollView);
        remainderTab = (TextView) rootView.findViewById(R.id.remainderTab);
        newTab = (TextView) rootView.findViewById(R.id.newTab);
        hotTab = (TextView) rootView.findViewById(R.id.hotTab);
        priceTab = (TextView) rootView.findViewById(R.id.priceTab);
        // Insertion order fixes the indices onClick passes to selectTab: 0 remainder, 1 new, 2
        // hot, 3 price.
        topTabViews.add(remainderTab);
        topTabViews.add(newTab);
        topTabViews.add(hotTab);
        topTabViews.add(priceTab);
        remainderTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        remainderSubTab = (TextView) rootView.findViewById(R.id.remainderSubTab);
        newSubTab = (TextView) rootView.findViewById(R.id.newSubTab);
        hotSubTab = (TextView) rootView.findViewById(R.id.hotSubTab);
        priceSubTab = (TextView) rootView.findViewById(R.id.priceSubTab);
        bottomTabViews.add(remainderSubTab);
        bottomTabViews.add(newSubTab);
        bottomTabViews.add(hotSubTab);
        bottomTabViews.add(priceSubTab);
        remainderSubTab.setOnClickListener(this);
        newSubTab.setOnClickListener(this);
        hotSubTab.setOnClickListener(this);
        priceSubTab.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));

        scrollView.setScrollCallback(new ScrollListener(this));

        scrollView.setOnTouchListener(new ScrollTouchListener(this));

        // items must exist before any fetch reply arrives, since every callback writes into it.
        items = new ArrayList();

        // Highlights the new tab without loading. sortType still holds 0, which matches that tab.
        selectTab(1, false); // default == 1
        loading = true;
        // The first load goes to ItemsLoadCallback, which sends message 1 so the adapter is
        // created. Later loads send message 2, which only refreshes an adapter that already
        // exists.
        TreasureApi.fetchRecords(pageIndex, sortType, new ItemsLoadCallback(this));

        gridView.setOnItemClickListener(new GridItemClickListener(this));

        return rootView;
    }
}
