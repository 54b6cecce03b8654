/*
 * Shows a user's home page for the MmInfo passed in the launching intent. It builds a list whose
 * header holds two tab buttons, an avatar and a background image sized from the screen width.
 * onCreate starts two async loads through MmApi: love info, and the first page of mini blogs, each
 * handled by its own callback class. When the page belongs to someone other than the logged-in
 * account, two tab bars appear that send signed "love" and "follow" GET requests. The two header
 * tabs swap the list adapter and add or remove the footer and empty views, with tabIndex recording
 * the current tab.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmApi;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.definedview.FORoundImageView;
import com.a51.fo.definedview.FOTabBar;
import com.a51.fo.helper.AppCleaner;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ImageGridAdapter;
import com.a51.fo.helper.ItemAdapter;
import com.a51.fo.helper.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FOPersonalHomePageActivity extends FOBaseActivity implements View.OnClickListener{
    FORoundImageView headImage;
    private MmInfo userInfo;
    private Button backButton;
    TextView title;
    FOTabBar loveTab;
    FOTabBar followTab;
    private LinearLayout tabLayout;
    ListView listView;
    private Button tabRightButton;
    private Button tabLeftButton;
    ImageView bgImage;
    private View headerView;
    private View footerView;
    private View emptyView;
    TextView expandText;
    ViewStub emptyStub;

    LinearLayout footerLayout;
    /**
     * Raw lists created in onCreate; the size of comments decides whether the empty view is shown
     * as a header on the second tab.
     */
    ArrayList albums;
    ArrayList friends;
    List comments;
    int count, page;
    /**
     * 0 until a tab is tapped, 1 after the first header tab, 2 after the second; the value 2 stops
     * the footer from being added again on repeated taps.
     */
    int tabIndex;
    String uid;
    MmInfo profile;
    ItemAdapter leftAdapter;
    ImageGridAdapter rightAdapter;
    boolean loading = false;

    /**
     * Built during field initialisation with a reference to this activity, before onCreate runs.
     */
    Handler handler4 = new PersonalHomeHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fo_personal_home_page);
        // 获取设备屏幕宽度
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        listView = (ListView) findViewById(R.id.list_view_personal_page);
        emptyStub = (ViewStub) findViewById(R.id.personal_header_empty_stub);
        // Making a ViewStub visible inflates its layout into place, so the stub's content exists
        // from the start.
        emptyStub.setVisibility(View.VISIBLE);
        expandText = (TextView) findViewById(R.id.personal_header_expand);
        expandText.setOnClickListener(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_personal_homepage, null);
        tabRightButton = (Button) headerView.findViewById(R.id.header_personal_homepage_tab2);
        tabLeftButton = (Button) headerView.findViewById(R.id.header_personal_homepage_tab1);
        tabLeftButton.setTextColor(ContextCompat.getColor(this, R.color.COLOR_FEDE76));
        headImage = (FORoundImageView) headerView.findViewById(R.id.personal_header_notice);
        bgImage = (ImageView) headerView.findViewById(R.id.personal_homepage_bclimg);
        // Keeps the background at a 5:2 aspect ratio; for example, 1080 px wide gives 1080 * 2 / 5
        // = 432 px tall.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 2 / 5);
        bgImage.setLayoutParams(params);
        bgImage.setOnClickListener(this);
        tabRightButton.setOnClickListener(this);
        tabLeftButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        listView.addHeaderView(headerView);
        // Inflated hidden and not attached; it becomes a list header only on the second tab when
        // comments is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.activity_fo_no_comment, null);
        emptyView.setVisibility(View.GONE);
        footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.load_more_view);
        backButton = (Button) findViewById(R.id.header_back_my_page_homepage);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        title = (TextView) findViewById(R.id.main_header_title);
        tabLayout = (LinearLayout) findViewById(R.id.main_layout_header_tab_area);
        // The intent must carry a serializable MmInfo under the key "51"; without it userInfo is
        // null and the next line throws.
        userInfo = (MmInfo) getIntent().getSerializableExtra("51");
        uid = userInfo.getDisplayAccount();
        // 查看他人的空间时，显示“喜欢”和“加为好友”的tab
        if (!UserManager.getUserValue("display_account").equals(uid)) {
            tabLayout.setVisibility(View.VISIBLE);
            loveTab = (FOTabBar) findViewById(R.id.main_tabbar_recent_talk);
            loveTab.setOnClickListener(this);
            followTab = (FOTabBar) findViewById(R.id.main_tabbar_recent_contact);
            followTab.setOnClickListener(this);
            loveTab.setIcon(R.drawable.ease_common_tab_conversation);
            loveTab.setText("喜欢");
            followTab.setIcon(R.drawable.ease_common_tab_conversation);
            followTab.setText("加为好友");

        }
        albums = new ArrayList();
        friends = new ArrayList();
        comments = new ArrayList();
        // Both requests are asynchronous; their callbacks receive this activity and handle the
        // results.
        loadData();
        // Attached after loading starts, so scroll events are only reported once the first
        // requests are already in flight.
        listView.setOnScrollListener(new PersonalHomeScrollListener(this));
    }

    private void loadData() {
        MmApi.loadUserLoveInfo(userInfo, new PersonalHomeInfoCallback(this));
        MmApi.loadMiniBlogs(uid, 1, new PersonalHomeListCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_header_expand:
                // Re-shows the stub, hides the expand text and repeats both loads from loadData.
                emptyStub.setVisibility(View.VISIBLE);
                expandText.setVisibility(View.GONE);
                loadData();
                break;
            case R.id.main_tabbar_recent_talk:
                // While profile is null, taps on either tab bar do nothing.
                if (profile != null) {
                    if (UserManager.isLoggedIn()) {
                        loveTab.setClickable(true);
                        HashMap data = new HashMap();
                        data.put("loveUid", profile.getUid());
                        // The love target's uid is signed together with the current user's
                        // credentials; PersonalHomeFollowCallback handles the reply.
                        HttpClient.get("https://passport.portal.example/app/loveSomebody/", RequestSigner.signWithUser(data), new PersonalHomeFollowCallback(this));
                    } else {
                        ToastUtil.showToast(this, "请先登录");
                        return;
                    }
                }
                break;
            case R.id.main_tabbar_recent_contact:
                if (profile != null) {
                    if (UserManager.isLoggedIn()) {
                        // The follow request is only sent when the profile score is zero or
                        // negative; otherwise the tap has no effect.
                        if (profile.getScore() <= 0) {
                            HashMap data = new HashMap();
                            data.put("followUid", profile.getUid());
                            HttpClient.get("https://passport.portal.example/app/follow/", RequestSigner.signWithUser(data), new PersonalHomeAddCallback(this));
                        }
                    } else {
                        ToastUtil.showToast(this, "请先登录");
                        return;
                    }
                }
                break;
            case R.id.header_back_my_page_homepage:
                this.finish();
                break;
            case R.id.header_personal_homepage_tab1:
                tabLeftButton.setTextColor(ContextCompat.getColor(this, R.color.COLOR_FEDE76));
                tabRightButton.setTextColor(ContextCompat.getColor(this, R.color.COLOR_FEFFFF));
                // The first tab installs rightAdapter and drops the footer; the empty header is
                // removed only when there are no comments, which is the only case in which it was
                // added.
                listView.setAdapter(rightAdapter);
                listView.removeFooterView(footerView);
                if (comments.size() == 0) {
                    listView.removeHeaderView(emptyView);
                }
                tabIndex = 1;
                break;
            case R.id.header_personal_homepage_tab2:

                emptyView.setVisibility(View.VISIBLE);
                tabRightButton.setTextColor(ContextCompat.getColor(this, R.color.COLOR_FEDE76));
                tabLeftButton.setTextColor(ContextCompat.getColor(this, R.color.COLOR_FEFFFF));
                // leftAdapter may still be null when the tab is tapped; in that case the current
                // adapter stays.
                if (leftAdapter != null) {
                    listView.setAdapter(leftAdapter);
                }
                // The footer is attached only when arriving from another tab. With no comments,
                // the empty view is added as a header and the footer is taken away again, so just
                // one of the two is shown.
                if (tabIndex != 2) {
                    listView.addFooterView(footerView);
                    if (comments.size() == 0) {
                        listView.addHeaderView(emptyView);
                        listView.removeFooterView(footerView);
                    }
                }
                tabIndex = 2;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The cleanup runs before the base class's onDestroy.
        AppCleaner.clean();
        super.onDestroy();
    }
}
