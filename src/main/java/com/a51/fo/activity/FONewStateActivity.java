/*
 * Shows one user's mini-blog list. The account comes from the launching intent's MmInfo and the
 * title from the "userName" extra. The list gets a load-more footer and a scroll listener, and the
 * first page is requested at once through an asynchronous callback. The scroll listener, the load
 * callback and the handler each receive this activity. Its package-private fields (items, adapter,
 * paging counters, loading flag) are therefore reachable by them as shared state.
 */
package com.a51.fo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmApi;
import com.a51.fo.account.MmInfo;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.data.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class FONewStateActivity extends FOBaseActivity implements View.OnClickListener{
    private MmInfo userInfo;
    private String userName;
    private Button backButton;
    private TextView titleView;
    private View footerView;
    LinearLayout footerLayout;

    ListView listView;
    NewStateAdapter adapter;
    List items;
    double ratio;
    int pageSize, count;
    int pageIndex;
    String uid;

    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fo_new_state);
        // The intent must carry an MmInfo under the key "51"; without it the next line throws a
        // NullPointerException.
        userInfo = (MmInfo) getIntent().getSerializableExtra("51");
        uid = userInfo.getDisplayAccount();
        userName = getIntent().getStringExtra("userName");
        backButton = (Button) findViewById(R.id.button_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.header_new_state_title);
        titleView.setText(userName);
        listView = (ListView) findViewById(R.id.list_view_new_state);
        footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.load_more_view);
        // The footer is added before any adapter is set on the list, which older Android versions
        // require for a footer to appear.
        listView.addFooterView(footerView);
        listView.setOnScrollListener(new NewStateScrollListener(this));
        items = new ArrayList();
        dataHelper = DataHelper.getInstance(getApplicationContext());

        // Requests page 1; results arrive later in the callback, not in this method.
        MmApi.loadMiniBlogs(uid, 1, new NewStateLoadCallback(this));
    }

    /**
     * Collects child 0 of each of the grid's first childCount children. Every child must be a
     * RelativeLayout whose child 0 is an ImageView, or the casts fail. A childCount above the
     * grid's child count yields a null child and a NullPointerException.
     */
    public static List collectImageViews(int childCount, GridView grid) {

        List imageViews = new ArrayList();
        ImageView mImage;
        RelativeLayout mRelativeLayout;
        for (int j = 0; j < childCount; j++) {
            mRelativeLayout = (RelativeLayout) grid.getChildAt(j);
            mImage = (ImageView) mRelativeLayout.getChildAt(0);
            imageViews.add(mImage);
        }
        return imageViews;
    }

    Handler handler3 = new NewStateHandler(this);
    DataHelper dataHelper;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                this.finish();
                break;
            default:
                break;
        }
    }

}
