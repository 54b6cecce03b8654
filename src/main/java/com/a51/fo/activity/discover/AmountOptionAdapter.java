/*
 * Shows payment channel options as rows with an icon, title, description and radio button, and
 * keeps at most one checked through the shared checkedStates map. Each item is a Map read by
 * getView, which builds a fresh row and attaches an AmountOptionClickListener to its radio button.
 * That listener rewrites checkedStates and calls notifyDataSetChanged, so every row is rebuilt and
 * reads its checked state back from the map.
 */
package com.a51.fo.activity.discover;

import com.a51.fo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AmountOptionAdapter
  extends BaseAdapter
{
  final FOMbActivity activity;
  private Context context;
  /**
   * Keys are row positions as strings, such as "0" or "3", and values are Boolean; a key only
   * exists once that row has been drawn or clicked.
   */
  HashMap checkedStates = new HashMap();
  private List items;
  
  public AmountOptionAdapter(FOMbActivity activity, List items, Context context)
  {
    this.activity = activity;
    this.items = items;
    this.context = context;
  }
  
  public final Map getItemMap(int position)
  {
    // Each list element must be a Map, or the cast throws ClassCastException.
    return (Map)this.items.get(position);
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return getItemMap(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call and convertView is not reused, so a fresh listener is
    // bound to each rebuilt row.
    View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_pay_channel, parent, false);
    ImageView iconView = (ImageView)itemView.findViewById(R.id.pay_channel_icon);
    TextView titleView = (TextView)itemView.findViewById(R.id.pay_channel_title);
    TextView descView = (TextView)itemView.findViewById(R.id.pay_channel_desc);
    RadioButton radioButton = (RadioButton)itemView.findViewById(R.id.radioButton);
    Map item = getItemMap(position);
    // The item must hold an Integer drawable id under "image" and non-null "title" and "desc"
    // values, or this throws.
    iconView.setImageResource(((Integer)item.get("image")).intValue());
    titleView.setText(item.get("title").toString());
    descView.setText(item.get("desc").toString());
    radioButton.setOnClickListener(new AmountOptionClickListener(this, position, radioButton, item));
    boolean checked;
    // Only a stored Boolean true counts as checked; a missing key or false leaves the button
    // unchecked.
    if ((this.checkedStates.get(String.valueOf(position)) != null) && (((Boolean)this.checkedStates.get(String.valueOf(position))).booleanValue())) {
      checked = true;
    } else {
      // positions without a checked state are recorded as unchecked
      this.checkedStates.put(String.valueOf(position), Boolean.valueOf(false));
      checked = false;
    }
    radioButton.setChecked(checked);
    return itemView;
  }
}
