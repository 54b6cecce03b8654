/*
 * Expandable list adapter over NamePair items, with one group per item and exactly one child per
 * group. The group row shows getFirst and the child row shows getSecond. Both rows come from bind,
 * which uses the platform's single-text layouts and reuses convertView when one is given.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.a51.fo.account.NamePair;

import java.util.ArrayList;

// 帮助页: 问题 (first) 展开后显示回答 (second)
public final class QaAdapter extends BaseExpandableListAdapter {

	private final Context context;
	/**
	 * Each element must be a NamePair whose first and second values are Strings, or the casts in
	 * getGroup, getChild and bind throw.
	 */
	private final ArrayList items;

	public QaAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public int getGroupCount() { return items.size(); }

	public int getChildrenCount(int groupPosition) { return 1; }

	public Object getGroup(int groupPosition) { return ((NamePair) items.get(groupPosition)).getFirst(); }

	public Object getChild(int groupPosition, int childPosition) { return ((NamePair) items.get(groupPosition)).getSecond(); }

	public long getGroupId(int groupPosition) { return groupPosition; }

	public long getChildId(int groupPosition, int childPosition) { return childPosition; }

	/**
	 * IDs are positions, so they stay tied to an item only while the list is not reordered.
	 */
	public boolean hasStableIds() { return true; }

	/**
	 * Answer rows cannot be selected.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return bind(convertView, parent, android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition));
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return bind(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition));
	}

	private View bind(View view, ViewGroup parent, int layout, Object text) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(layout, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText((String) text);
		return view;
	}
}
