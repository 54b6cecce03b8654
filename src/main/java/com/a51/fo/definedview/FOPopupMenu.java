/*
 * Keeps a list of FilterItem rows and shows them in a ListView inside a focusable PopupWindow that
 * is 150dp wide and as tall as its content. addItem appends a row and refreshes the adapter, and
 * show drops the window below an anchor view. A row tap is forwarded to the registered listener
 * before the window closes. The inner adapter reads the shared items list directly, so the menu
 * reflects the list as it stands when it draws.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a51.fo.model.info.FilterItem;

import java.util.ArrayList;

/** Drop-down menu (icon + name per row) shown under an anchor view. */
public class FOPopupMenu implements AdapterView.OnItemClickListener {
    public PopupWindow popupWindow;
    private final Context context;
    private final ArrayList<FilterItem> items = new ArrayList<FilterItem>();
    private final ListView listView;
    private AdapterView.OnItemClickListener listener;

    public FOPopupMenu(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new MenuAdapter());
        listView.setOnItemClickListener(this);
        int width = (int) (150 * context.getResources().getDisplayMetrics().density);
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touches enabled, tapping outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void addItem(FilterItem item) {
        items.add(item);
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Both setters write the same field, so whichever is called last decides the listener.
     */
    public void setOnMenuItemClickListener(AdapterView.OnItemClickListener l) {
        listener = l;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        listener = l;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        // The popup closes after every tap, whether or not a listener is set.
        popupWindow.dismiss();
    }

    private final class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterItem item = items.get(position);
            // Padding is 10dp in pixels, for example 20px at density 2.0. It is applied around the
            // row and between the icon and the name.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            // A nonzero getCount value is used as the icon's drawable resource id; zero leaves the
            // icon empty.
            if (item.getCount() != 0) {
                icon.setImageResource(item.getCount());
            }
            TextView name = new TextView(context);
            name.setText(item.getName());
            name.setTextColor(Color.BLACK);
            name.setPadding(pad, 0, 0, 0);
            row.addView(icon);
            row.addView(name);
            return row;
        }
    }
}
