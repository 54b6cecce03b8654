/*
 * Shows the friend area as a row of tabs over two lists: the first tab shows a three-column
 * staggered pull-to-refresh list and the second a grid with headers and footers, while the other
 * tabs open separate screens. onClick handles the taps: it highlights the tab through
 * highlightTab, swaps which list is visible and, when feedType changes, calls loadFriends to
 * request page 1 of that feed from MmApi with NewFriendRequestCallback. loadMore sets loadingMode
 * to 1 and requests the current page of the active feed with NewFriendPageCallback. onCreateView
 * must run before any click or load, because it finds the views, registers the tabs in tabViews
 * and starts the first load.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.PullToRefresh.PullToRefreshRecyclerView;
import com.a51.fo.account.MmApi;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.FOMeinvDynamicActivity;
import com.a51.fo.activity.userinfo.FOUserInfoAcitity;
import com.a51.fo.b.adapter.ImageTextAdapter;
import com.a51.fo.model.info.FilterItem;
import com.a51.fo.definedview.FOLoadingHeaderView;
import com.a51.fo.definedview.FOPopupMenu;
import com.a51.zxing.android.CaptureActivity;
import com.analytics.core.Analytics;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FONewFriendFragment extends Fragment implements View.OnClickListener {

    Context context;
    private LayoutInflater layoutInflater;
    /**
     * Maps a key string to each tab TextView; highlightTab walks its values, so a tab that is
     * never put here never changes color.
     */
    private HashMap tabViews = new HashMap();
    /**
     * Feed selector passed to MmApi.loadMmList: 1 is the make-friend feed and 2 the my-friend
     * feed; onClick compares against it so tapping the active tab does not reload.
     */
    int feedType = 1;

    PullToRefreshRecyclerView refreshRecyclerView;
    GridViewWithHeaderAndFooter gridView;
    View placeholderView, loadMoreLayout;
    private View footerView, moreView;
    TextView loadingText;
    ProgressBar loadingProgress;
    FOLoadingHeaderView headerView, loadingHeaderView;
    List headerList, itemList;
    ImageTextAdapter friendAdapter;
    FOPopupMenu menuPopup;
    FriendGridAdapter dataAdapter;
    private Button menuButton;
    private TextView makeFriendTab;
    private TextView myFriendTab;
    private TextView meinvTab;
    private TextView selfHomeTab;
    private TextView scanTab;

    private int selectedTab = -1;

    /**
     * loadMore picks myFriendPage when feedType is 2 and makeFriendPage otherwise;
     * loadMoreIfNeeded stops paging once makeFriendPage exceeds pageCount; thresholdPixels is 50
     * dp in pixels, set in onCreateView.
     */
    int nextPageIndex = -1, myFriendPage, makeFriendPage, pageCount, thresholdPixels, listWidth;
    private float density;
    private int screenWidth;
    private int screenHeight;
    boolean loaded, isRefreshing;

    int total;

    /**
     * 0 when no page request is pending, 1 after loadMore starts one; loadMoreIfNeeded only starts
     * a page while it is 0, so a second page request cannot overlap the first.
     */
    int loadingMode = 0;

    /**
     * Handler bound to the looper of the thread that creates the fragment, with messages handled
     * by NewFriendHandler.
     */
    Handler handler = new Handler(new NewFriendHandler(this));

    /**
     * With this constructor context stays null until onCreateView replaces it with the hosting
     * activity.
     */
    public FONewFriendFragment() {}

    /**
     * Sets context and inflater up front; onCreateView only falls back to getActivity() when
     * context is still null.
     */
    @SuppressLint("ValidFragment")
    public FONewFriendFragment(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(_context);
    }

    /**
     * Always asks for page 1 of the current feedType; used for the first load, tab switches and
     * the load-more tap.
     */
    private void loadFriends() {
        MmApi.loadMmList(context, 1, feedType, new NewFriendRequestCallback(this));
    }

    /**
     * Compares by identity: the given tab turns blue at 16 dp and every other registered tab gray
     * at 14 dp.
     */
    private void highlightTab(TextView tab) {
        for (Map.Entry entry : (Set<Map.Entry>) tabViews.entrySet()) {
            TextView tv = (TextView) entry.getValue();
            if (tv == tab) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.blue_text));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.gray_second));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    // Loads the next page of the current feed (friends uses its own page counter)
    static void loadMore(FONewFriendFragment fragment) {
        // Marks a page request as pending so loadMoreIfNeeded will not start another one.
        fragment.loadingMode = 1;
        // Example: feedType 2 requests myFriendPage; feedType 1 or any other value requests
        // makeFriendPage.
        int page = fragment.feedType == 2 ? fragment.myFriendPage : fragment.makeFriendPage;
        MmApi.loadMmList(fragment.context, page, fragment.feedType, new NewFriendPageCallback(fragment));
    }

    void refreshFriendList() {
        loadingMode = 0;
    }

    /**
     * Needs all four: no page pending, no refresh running, makeFriendPage within pageCount, and
     * the list at its bottom (canScrollVertically(1) false); e.g. page 3 of 3 loads, page 4 of 3
     * stops.
     */
    void loadMoreIfNeeded() {
        if (loadingMode == 0 && !isRefreshing && makeFriendPage <= pageCount && !refreshRecyclerView.canScrollVertically(1)) {
            loadMore(this);
        }
    }

    /**
     * Dispatches on the clicked view's id; unknown ids fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_btn:
                // A new popup is built on every tap with four items; setCount carries each item's
                // drawable id rather than a count.
                menuPopup = new FOPopupMenu(context);
                FilterItem fi = new FilterItem();
                fi.setName("扫一扫");
                fi.setCount(R.drawable.fo_home_menu_scan_bg);
                menuPopup.addItem(fi);

                fi = new FilterItem();
                fi.setName("美女动态");
                fi.setCount(R.drawable.fo_home_menu_meinv_bg);
                menuPopup.addItem(fi);

                fi = new FilterItem();
                fi.setName("发表说说");
                fi.setCount(R.drawable.fo_home_menu_publish_bg);
                menuPopup.addItem(fi);

                fi = new FilterItem();
                fi.setName("我的主页");
                fi.setCount(R.drawable.fo_home_menu_selfhome_bg);
                menuPopup.addItem(fi);

                menuPopup.setOnMenuItemClickListener(new NewFriendMenuClickListener(this));
                menuPopup.show(v);

                // Dims the activity window to 60% opacity while the popup is shown; the dismiss
                // listener attached below handles the popup window closing.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = .6F;
                getActivity().getWindow().setAttributes(lp);

                menuPopup.popupWindow.setOnDismissListener(new NewFriendPopupDismissListener(this));
                break;
            case R.id.make_friend:
                highlightTab(makeFriendTab);
                refreshRecyclerView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // Reloads only when coming from the other feed; tapping the active tab just
                // re-highlights and shows the list.
                if (feedType != 1) {
                    feedType = 1;
                    loadFriends();
                    Analytics.onEvent(context, "friend_switch_click0");
                }
                break;
            case R.id.my_friend:
                // When loadUserInfo() is false the login screen opens and the tab, visible list
                // and feedType are left unchanged.
                if (!UserManager.loadUserInfo()) {
                    Intent loginIntent = new Intent(context, FOLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    highlightTab(myFriendTab);
                    gridView.setVisibility(View.VISIBLE);
                    refreshRecyclerView.setVisibility(View.GONE);
                    if (feedType != 2 && UserManager.loadUserInfo()) {
                        feedType = 2;
                        loadFriends();
                        Analytics.onEvent(context, "friend_switch_click1");
                    }
                }
                break;
            case R.id.meinv_dynamic:
                Intent intent = new Intent(context, FOMeinvDynamicActivity.class);
                startActivity(intent);
                break;
            case R.id.self_home:
                if (UserManager.isLoggedIn()) {
                    Intent meIntent = new Intent(context, FOUserInfoAcitity.class);
                    // The profile screen receives an MmInfo holding only the display account,
                    // under extra key "51".
                    MmInfo mm = new MmInfo();
                    mm.setDisplayAccount(UserManager.getUserValue("display_account"));
                    meIntent.putExtra("51", mm);
                    startActivity(meIntent);
                } else {
                    PassportApi.startLoginActivity(context);
                }
                break;
            case R.id.scan:
                Intent scanIntent = new Intent(context, CaptureActivity.class);
                // Started for a result with request code 0.
                startActivityForResult(scanIntent, 0);
                break;
            case R.id.load_more:
                // Taps are ignored while the progress bar is visible, so repeated taps cannot
                // start parallel loads.
                if (loadingProgress.getVisibility() == View.GONE) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingText.setText("加载中");
                    loadFriends();
                }
                break;
        }
    }

    /**
     * Builds the views, registers the tabs and listeners, and triggers the initial feedType 1 load
     * before returning the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_friend, container, false);
        // Covers the no-argument constructor, where context is still null.
        if (context == null) {
            context = getActivity();
            layoutInflater = LayoutInflater.from(context);
        }
        makeFriendTab = (TextView) root.findViewById(R.id.make_friend);
        makeFriendTab.setOnClickListener(this);
        tabViews.put("makefriend", makeFriendTab);

        myFriendTab = (TextView) root.findViewById(R.id.my_friend);
        myFriendTab.setOnClickListener(this);
        tabViews.put("myfriend", myFriendTab);

        meinvTab = (TextView) root.findViewById(R.id.meinv_dynamic);
        meinvTab.setOnClickListener(this);
        tabViews.put("meinv", meinvTab);

        selfHomeTab = (TextView) root.findViewById(R.id.self_home);
        selfHomeTab.setOnClickListener(this);
        tabViews.put("selfhome", selfHomeTab);

        scanTab = (TextView) root.findViewById(R.id.scan);
        scanTab.setOnClickListener(this);
        tabViews.put("scan", scanTab);

        // The initial highlight matches the initial feedType of 1.
        highlightTab(makeFriendTab);

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2.0 this gives 100 pixels.
        thresholdPixels = (int) (50 * density);

        menuButton = (Button) root.findViewById(R.id.menu_btn);
        menuButton.setOnClickListener(this);
        menuButton.setVisibility(View.VISIBLE);

        loadingText =  (TextView) root.findViewById(R.id.load_transparent_text);
        loadingProgress = (ProgressBar) root.findViewById(R.id.load_progress);
        loadMoreLayout = (LinearLayout) root.findViewById(R.id.load_more);

        headerView = loadingHeaderView = new FOLoadingHeaderView(context);

        refreshRecyclerView = (PullToRefreshRecyclerView) root.findViewById(R.id.new_friend_list_rv);
        gridView = (GridViewWithHeaderAndFooter) root.findViewById(R.id.new_friend_list);

        //设置列表宽度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshRecyclerView.getLayoutParams();
        // The recycler is sized to the full screen width and height and centered; listWidth keeps
        // that width.
        lp.width = screenWidth;
        lp.height = screenHeight;
        listWidth = lp.width;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        refreshRecyclerView.setLayoutParams(lp);

        // Three vertical columns; gap strategy 0 is GAP_HANDLING_NONE, so the manager does not
        // move items to fill column gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(0);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setRefreshMode();
        refreshRecyclerView.setLoadMoreMode();
        refreshRecyclerView.setSwipeLoadMore();
        refreshRecyclerView.setLoadMoreAdvance();
        refreshRecyclerView.setRefreshListener(new NewFriendRefreshListener(this));
        refreshRecyclerView.addScrollListener(new StaggeredScrollListener(this, layoutManager));

        // The footer layout is inflated with no parent, hidden, and added to the grid as a second
        // header after the loading header.
        placeholderView = footerView = layoutInflater.inflate(R.layout.fo_fo_footer, null);
        gridView.addHeaderView(loadingHeaderView, null, false);

        footerView.setVisibility(View.GONE);
        gridView.addHeaderView(footerView);

        // The bottom view becomes the grid footer and its clicks go to SearchClickListener.
        moreView = layoutInflater.inflate(R.layout.fo_search_bottom, null);
        moreView.setOnClickListener(new SearchClickListener(this));
        gridView.addFooterView(moreView);

        headerList = new SentRecordList(this);
        itemList = new FriendRecordList(this);

        gridView.setOnItemClickListener(new NewFriendItemClickListener(this));
        gridView.setOnScrollListener(new NewFriendScrollStateListener(this));

        // Runs on each view creation, so recreating the view requests page 1 again.
        loadFriends();

        return root;
    }
}
