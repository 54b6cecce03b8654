package com.a51.fo.activity.discover;

import android.view.View;
import android.widget.RadioButton;

import com.logging.core.Logger;
import com.a51.fo.account.PayType;

import java.util.Iterator;
import java.util.Map;

final class AmountOptionClickListener
  implements View.OnClickListener
{
  final AmountOptionAdapter adapter;
  final int position;
  final RadioButton radioButton;
  final Map item;
  
  AmountOptionClickListener(AmountOptionAdapter adapter, int position, RadioButton radioButton, Map item)
  {
    this.adapter = adapter;
    this.position = position;
    this.radioButton = radioButton;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Every position seen so far is reset to false before the clicked one is stored, which keeps
    // at most one row checked.
    Iterator iterator = this.adapter.checkedStates.keySet().iterator();
    while (iterator.hasNext()) {
      this.adapter.checkedStates.put((String)iterator.next(), Boolean.valueOf(false));
    }
    // The button's state after the click is stored, so the clicked row, for example position 2,
    // becomes "2" mapped to true.
    this.adapter.checkedStates.put(String.valueOf(this.position), Boolean.valueOf(this.radioButton.isChecked()));
    // Redrawing the rows is what unchecks the previously selected button, since each row reads the
    // map again.
    this.adapter.notifyDataSetChanged();
    // The item's "key" value must be a PayType, or the cast throws; it becomes the activity's
    // current pay channel.
    this.adapter.activity.payChannel = (PayType)this.item.get("key");
    Logger.debug("position:" + this.position, new Object[0]);
    Logger.debug("onClick:" + String.valueOf(this.adapter.activity.payChannel), new Object[0]);
  }
}
