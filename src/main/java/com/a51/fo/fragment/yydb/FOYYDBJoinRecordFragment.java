/*
 * Shows a list of join records for the value passed in the host activity's intent under the "yydb"
 * extra, fetching them page by page through TreasureApi.fetchOrderLogs. onCreateView requests the
 * first page with JoinRecordDataCallback and attaches JoinRecordScrollListener to the list.
 * loadPage requests a given page with JoinRecordPageCallback. The loading flag is raised before
 * every request and lowered only by refreshPaging.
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

import com.a51.fo.R;
import com.a51.fo.adapter.PurchaseAdapter;
import com.a51.fo.f.treasure.TreasureApi;

import java.util.ArrayList;
import java.util.List;

public class FOYYDBJoinRecordFragment extends Fragment {
    int recordType;
    protected Context context;
    ListView listView;
    boolean loading = false;
    int page = 1;
    int totalPages = 0;
    int unusedType;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the fragment, normally
     * the main thread.
     */
    Handler handler = new Handler(new JoinRecordMessageHandler(this));
    PurchaseAdapter adapter;
    protected List records;

    /**
     * When Android recreates the fragment it uses the no-argument constructor, so context stays
     * null in that case.
     */
    @SuppressLint("ValidFragment")
    public FOYYDBJoinRecordFragment(Context context) {
        this.context = context;
    }

    public FOYYDBJoinRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The list is replaced on every view creation, so a recreated view starts with no records.
        records = new ArrayList();
        recordType = Integer.valueOf(getActivity().getIntent().getIntExtra("yydb", 0));
        View rootView = inflater.inflate(R.layout.fragment_yydb_join_record, container, false);
        // A type of 0, which is also what a missing extra yields, skips the list setup and the
        // request, leaving listView null.
        if (recordType != 0) {
            listView = (ListView) rootView.findViewById(R.id.join_record_list);
            listView.setOnScrollListener(new JoinRecordScrollListener(this));
            loading = true;
            TreasureApi.fetchOrderLogs(recordType, page, new JoinRecordDataCallback(this));
        }
        return rootView;
    }

    /**
     * The parameter shadows the page field, which this method does not update.
     */
    final void loadPage(int page) {
        loading = true;
        TreasureApi.fetchOrderLogs(recordType, page, new JoinRecordPageCallback(this));
    }

    final void refreshPaging() {
        loading = false;
    }
}
