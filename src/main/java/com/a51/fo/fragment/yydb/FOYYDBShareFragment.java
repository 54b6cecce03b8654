/*
 * Displays the share list for the "yydb" value from the host activity's intent, with an
 * empty-state view in place of an empty list. One request to TreasureApi.fetchShareList is made
 * per view creation, and ShareListCallback receives its result.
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
import com.a51.fo.adapter.ShareListAdapter;
import com.a51.fo.f.treasure.TreasureApi;

import java.util.List;

public class FOYYDBShareFragment extends Fragment {
    Context context;
    ListView listView;
    List items;
    ShareListAdapter adapter;
    Handler handler = new Handler(new ShareFragmentHandler(this));

    /**
     * Context is null whenever the fragment is rebuilt through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public FOYYDBShareFragment(Context context) {
        this.context = context;
    }

    public FOYYDBShareFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_yydb_share, container, false);
        listView = (ListView) rootView.findViewById(R.id.my_list);
        // ListView shows this view instead of itself whenever its adapter is null or has no items.
        listView.setEmptyView(rootView.findViewById(R.id.default_empty_view));
        // A missing extra yields 0, and the request is still made with it.
        TreasureApi.fetchShareList(Integer.valueOf(getActivity().getIntent().getIntExtra("yydb", 0)), new ShareListCallback(this));
        return rootView;
    }


}
