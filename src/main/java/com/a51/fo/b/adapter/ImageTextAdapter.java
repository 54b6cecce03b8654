/*
 * Lists MmInfo entries as rows that each show a picture and a nickname. Row views are reused
 * through a holder stored in the view tag.
 */
package com.a51.fo.b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmInfo;
import com.a51.fo.helper.ImageLoaderHelper;

import java.util.List;

public final class ImageTextAdapter extends BaseAdapter {

    private List items;
    private Context context;

    public ImageTextAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override public final int getCount() {
        return this.items.size();
    }

    @Override public final Object getItem(int position) {
        // The cast means that any element that is not an MmInfo throws ClassCastException.
        return (MmInfo)this.items.get(position);
    }

    @Override public final long getItemId(int position) {
        return position;
    }

    @Override public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageTextHolder holder;
        if (view == null) {
            holder = new ImageTextHolder(this, (byte)0);
            view = LayoutInflater.from(this.context).inflate(R.layout.share_listview_item, null);
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list
            // width and its height fits the content. They are set explicitly because inflating
            // with a null parent leaves the row without list layout params.
            view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            holder.image = ((ImageView)view.findViewById(R.id.share_image));
            holder.text = ((TextView)view.findViewById(R.id.text));
            view.setTag(holder);
        } else {
            holder = (ImageTextHolder)view.getTag();
        }

        MmInfo mmInfo = (MmInfo)this.items.get(position);
        String str = mmInfo.getNickname();
        // the server sends the literal "false" when there is no text
        if ("false".equals(str)) {
            str = "";
        }

        // The picture value is passed to the loader unchanged, with no URL conversion.
        ImageLoaderHelper.displayImage(mmInfo.getPicture(), holder.image,context, null);
        // The text is set on every bind, including the empty case, so a reused row loses the old
        // nickname.
        holder.text.setText(str);
        return view;
    }
}
