/*
 * Shows two friend grids, one for people to meet (tabType 1) and one for the user's own friends
 * (tabType 2), along with tabs and a popup menu that open other screens. onCreateView wires the
 * tabs and builds a loading header and an inflated header for each grid. It also installs the
 * list, click and scroll helpers, each of which gets this fragment, and then sends the first page
 * request. A tab click changes which grid is visible, and page 1 is reloaded only when tabType
 * actually changes. loadNextPage asks for the page in curPage or myFriendPage and sets pageLoading
 * to 1 until updatePageCount clears it. The helper classes read and write this fragment's
 * package-private fields directly, so those fields are shared state.
 */
package com.a51.fo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmApi;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.FOMeinvDynamicActivity;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.a51.fo.definedview.FOLoadingHeaderView;
import com.a51.fo.definedview.FOPopupMenu;
import com.a51.fo.model.info.FilterItem;
import com.a51.fo.b.adapter.ImageTextAdapter;
import com.a51.zxing.android.CaptureActivity;
import com.analytics.core.Analytics;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FO好友Fragment
 */
public class FOFriendFragment extends Fragment implements OnClickListener {

    /**是否正在加载下一页**/
    int pageLoading = 0;
    private TextView selfHomeTab;
    private TextView makeFriendTab;
    private TextView myFriendTab;
    private TextView meinvTab;
    private TextView scanTab;
    private LinearLayout tabBar;

    /**
     * Maps a fixed key for each tab to its TextView. highlightTab walks every value here, so only
     * tabs put into this map take part in the highlight switch. The raw type means each value is
     * cast back to TextView when read.
     */
    private HashMap tabsByKey = new HashMap<String, TextView>();

    Context context;

    /**
     * While this map holds any entry, loadNextPage sends no request; a null or empty map lets the
     * request go out.
     */
    HashMap itemsCache = new HashMap();
    /**加载进度条**/
    ProgressBar loadingProgress;
    /**加载框**/
    View reloadLayout;
    /**
     * Loading提示
     */
    TextView loadingText;
    /**
     * 认识Grid
     */
    GridViewWithHeaderAndFooter makeFriendGrid;
    /**
     * 好友Grid
     */
    GridViewWithHeaderAndFooter myFriendGrid;
    /**
     * 认识的人
     */
    List makeFriendList;
    /**
     * 我的好友
     */
    List myFriendList;
    /**
     * 加载动画
     */
    FOLoadingHeaderView myFriendLoadingHeader;
    /**
     * 加载动画
     */
    FOLoadingHeaderView makeFriendLoadingHeader;
    /**
     * 查询页数
     */
    int curPage;
    int totalCount;
    /**
     * 最大页数
     */
    int maxPage;
    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 加载高度
     */
    int loadMoreHeight;
    /**
     * 密度
     */
    private float density;
    /**
     * One header per grid, inflated from fo_friend_grid_header and kept GONE at creation;
     * loadNextPage hides the make-friend one again each time it shows the loading animation.
     */
    View makeFriendHeaderView;
    View myFriendHeaderView;
    private View footerView;
    /**
     * 屏幕宽度
     */
    int screenWidth;
    /**查询页数**/
    int myFriendPage;
    ImageTextAdapter friendHelper;
    FriendListAdapter friendAdapter;

    LayoutInflater inflater;
    /**
    * 当前tabType
    */
    int tabType = 1;

    /**
     * The Handler(Callback) form binds to the looper of the thread that constructs the fragment,
     * and FriendMessageHandler gets this fragment so it can act on it.
     */
    Handler handler = new Handler(new FriendMessageHandler(this));

    /**
     * Always asks for page 1 of the current tabType. It serves both the first load and every
     * restart after a tab switch or a reload tap, and FriendFirstPageCallback receives the reply.
     */
    private void loadFriends() {
        MmApi.loadMmList(context, 1, tabType, new FriendFirstPageCallback(this));
    }

    /**
     * Matches by reference, so only the passed view gets blue 16dp text and every other registered
     * tab gets gray 14dp; a view not in tabsByKey leaves all tabs gray.
     */
    private void highlightTab(TextView item) {
        Set s = tabsByKey.entrySet();
        Iterator iterator = s.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            TextView tx = (TextView) entry.getValue();
            if (tx == item) {
                tx.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                tx.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    // 显示加载动画并加载下一页
    void loadNextPage() {
        // The header swap and animation start happen whether or not a request follows, and they
        // target the make-friend grid even when tabType is 2.
        makeFriendHeaderView.setVisibility(View.GONE);
        makeFriendLoadingHeader.setVisibility(View.VISIBLE);
        makeFriendLoadingHeader.startLoading();
        // A non-empty cache skips the request, and pageLoading keeps whatever value it had.
        if (itemsCache == null || itemsCache.size() == 0) {
            //网络加载数据
            pageLoading = 1;
            // Example: with tabType 2 and myFriendPage 3, page 3 is requested even if curPage is
            // 5; any other tabType uses curPage.
            int pageNow = curPage;
            if (tabType == 2) {
                pageNow = myFriendPage;
            }
            // FriendNextPageCallback gets the reply, and pageLoading stays 1 until updatePageCount
            // runs.
            MmApi.loadMmList(context, pageNow, tabType, new FriendNextPageCallback(this));
        }
    }

    /**
     * Static so that callbacks holding the fragment can clear the flag loadNextPage sets; it
     * changes only pageLoading, not curPage or myFriendPage.
     */
    static void updatePageCount(FOFriendFragment fragment) {
        fragment.pageLoading = 0;
    }

    /**
     * Order matters here. Tabs are registered before highlightTab runs. Each loading header is
     * added before the inflated header so it sits above it. Both friend lists are assigned before
     * loadFriends sends the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_friend, container, false);
        context = getActivity();
        makeFriendTab = (TextView) ret.findViewById(R.id.makeFriendTab);
        makeFriendTab.setOnClickListener(this);
        tabsByKey.put("makefriend", makeFriendTab);
        myFriendTab = (TextView) ret.findViewById(R.id.myFriendTab);
        myFriendTab.setOnClickListener(this);
        tabsByKey.put("myfriend", myFriendTab);
        meinvTab = (TextView) ret.findViewById(R.id.meinvTab);
        meinvTab.setOnClickListener(this);
        tabsByKey.put("meinv", meinvTab);
        selfHomeTab = (TextView) ret.findViewById(R.id.selfHomeTab);
        selfHomeTab.setOnClickListener(this);
        tabsByKey.put("selfhome", selfHomeTab);
        scanTab = (TextView) ret.findViewById(R.id.scanTab);
        scanTab.setOnClickListener(this);
        tabsByKey.put("scan", scanTab);
        // The make-friend tab starts highlighted, matching tabType's initial value of 1.
        highlightTab(makeFriendTab);
        reloadLayout = ret.findViewById(R.id.ll_loading_container);
        tabBar = (LinearLayout) ret.findViewById(R.id.tabBar);
        loadingText = (TextView) ret.findViewById(R.id.tv_dialog_loading_text);
        loadingProgress = (ProgressBar) ret.findViewById(R.id.pb_discover_refreshing_progress);
        makeFriendLoadingHeader = new FOLoadingHeaderView(context);
        myFriendLoadingHeader = new FOLoadingHeaderView(context);
        reloadLayout.setOnClickListener(this);

        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;

        // status_bar_height is looked up as a platform dimen; if getIdentifier returns 0,
        // statusBarHeight keeps its default of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        //dp密度(每英寸点数)
        density = context.getResources().getDisplayMetrics().density;
        //50dp换算成像素
        loadMoreHeight = (int) (50 * density);

        //找grid
        makeFriendGrid = (GridViewWithHeaderAndFooter) ret.findViewById(R.id.makefriendGridView);
        myFriendGrid = (GridViewWithHeaderAndFooter) ret.findViewById(R.id.mymeinvGridView);
        // Passing false for isSelectable keeps the loading-animation row from being selected as an
        // item.
        makeFriendGrid.addHeaderView(makeFriendLoadingHeader, null, false);
        myFriendGrid.addHeaderView(myFriendLoadingHeader, null, false);
        //设置嵌入式布局
        makeFriendHeaderView = inflater.inflate(R.layout.fo_friend_grid_header, null);
        // Both headers use the same layout but must be separate instances, because one view cannot
        // be a child of two grids.
        myFriendHeaderView = inflater.inflate(R.layout.fo_friend_grid_header, null);
        makeFriendHeaderView.setVisibility(View.GONE);
        myFriendHeaderView.setVisibility(View.GONE);
        makeFriendGrid.addHeaderView(makeFriendHeaderView);
        myFriendGrid.addHeaderView(myFriendHeaderView);
        // Only the my-friend grid gets this footer.
        footerView = inflater.inflate(R.layout.fo_friend_grid_footer, null);

        // Taps on the footer or on the make-friend header go to RetryClickListener, while the
        // my-friend header goes to HideClickListener.
        footerView.setOnClickListener(new RetryClickListener(this));
        myFriendGrid.addFooterView(footerView);
        makeFriendHeaderView.setOnClickListener(new RetryClickListener(this));
        myFriendHeaderView.setOnClickListener(new HideClickListener(this));
        // The item click listeners read MmInfo entries from these lists by the tapped position.
        makeFriendList = new FirstPageFriendList(this);
        myFriendList = new SecondPageFriendList(this);

        // The first request goes out before the item and scroll listeners are attached.
        loadFriends();

        makeFriendGrid.setOnItemClickListener(new FriendGridItemClickListener(this));
        myFriendGrid.setOnItemClickListener(new MyFriendGridItemClickListener(this));
        makeFriendGrid.setOnScrollListener(new FriendScrollListener(this));
        myFriendGrid.setOnScrollListener(new MyFriendScrollListener(this));
        // publishButton is the entry point for the popup menu built in onClick under
        // commonBarButton.
        publishButton = (Button) ret.findViewById(R.id.commonBarButton);
        publishButton.setOnClickListener(this);
        publishButton.setVisibility(View.VISIBLE);
        return ret;
    }

    private Button publishButton;

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed reach default and do nothing.
        switch (v.getId()) {
            case R.id.makeFriendTab:
                highlightTab(makeFriendTab);
                myFriendGrid.setVisibility(View.GONE);
                makeFriendGrid.setVisibility(View.VISIBLE);
                // Reloading only on a real change means repeated taps on the visible tab do not
                // fetch page 1 again, though the highlight and grid swap still run.
                if (tabType != 1) {
                    tabType = 1;
                    loadFriends();
                    Analytics.onEvent(context, "friend_switch_click0");
                }
                break;
            case R.id.myFriendTab:
                // A user whose info does not load is sent to the login screen, and the grids and
                // tabType stay as they were.
                if (UserManager.loadUserInfo()) {
                    highlightTab(myFriendTab);
                    myFriendGrid.setVisibility(View.VISIBLE);
                    makeFriendGrid.setVisibility(View.GONE);

                    // Example: the first switch moves tabType from 1 to 2 and requests page 1 of
                    // the friend list, and a second tap finds tabType already 2 and loads nothing.
                    if (tabType != 2 && UserManager.loadUserInfo()) {
                        tabType = 2;
                        loadFriends();
                        Analytics.onEvent(context, "friend_switch_click1");
                    }
                } else {
                    startActivity(new Intent(context, FOLoginActivity.class));
                }
                break;
            case R.id.meinvTab:
                startActivity(new Intent(context, FOMeinvDynamicActivity.class));
                break;
            case R.id.selfHomeTab:
                // When logged in, an MmInfo carrying only the user's display_account is passed
                // under the "51" extra, the same key the grid click listeners use.
                if (UserManager.isLoggedIn()) {
                    Intent toHomeIntent = new Intent(context, FOPersonalHomePageActivity.class);
                    MmInfo mm = new MmInfo();
                    mm.setDisplayAccount(UserManager.getUserValue("display_account"));
                    toHomeIntent.putExtra("51", mm);
                    startActivity(toHomeIntent);
                } else {
                    PassportApi.startLoginActivity(context);
                }
                break;
            case R.id.scanTab:
                Intent openCameraIntent = new Intent(context, CaptureActivity.class);
                startActivityForResult(openCameraIntent, 0);
                break;
            case R.id.commonBarButton:
                // Each tap builds a new menu and stores it in popupMenu, replacing the previous
                // reference.
                popupMenu = new FOPopupMenu(context);

                FilterItem it = new FilterItem();
                it.setName("扫一扫");
                // setCount receives a drawable resource id for the item's icon, not a count.
                it.setCount(R.drawable.menu_icon_scan);
                popupMenu.addItem(it);

                it = new FilterItem();
                it.setName("美女动态");
                it.setCount(R.drawable.menu_icon_meinv);
                popupMenu.addItem(it);

                it = new FilterItem();
                it.setName("发表说说");
                it.setCount(R.drawable.menu_icon_publish);
                popupMenu.addItem(it);

                it = new FilterItem();
                it.setName("我的主页");
                it.setCount(R.drawable.menu_icon_selfhome);
                popupMenu.addItem(it);

                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
                popupMenu.show(v);
                // The activity window is dimmed to 0.6 alpha while the menu shows, and
                // PopupDismissListener is set on the menu's popupWindow so it can act when the
                // menu closes.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.6f;
                getActivity().getWindow().setAttributes(lp);
                popupMenu.popupWindow.setOnDismissListener(new PopupDismissListener(this));
                break;
            case R.id.ll_loading_container:
                // A visible progress bar marks a reload in progress, so further taps are ignored
                // until the bar is hidden again; each reload restarts from page 1 of the current
                // tab.
                if (loadingProgress.getVisibility() == View.GONE) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingText.setText("加载中");
                    loadFriends();
                }
                break;
            default:
                break;
        }
    }

    FOPopupMenu popupMenu;
}
