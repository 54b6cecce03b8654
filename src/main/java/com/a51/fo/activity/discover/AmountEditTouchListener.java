/*
 * When the amount field already holds text at touch time, selects index 5 through FOMbActivity and
 * stores that index on the binder's activity.
 */
package com.a51.fo.activity.discover;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

final class AmountEditTouchListener
  implements View.OnTouchListener
{
  final AmountViewBinder binder;
  
  AmountEditTouchListener(AmountViewBinder binder)
  {
    this.binder = binder;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (!"".equals(((EditText)view).getText().toString()))
    {
      FOMbActivity.selectAmount(this.binder.activity, 5);
      this.binder.activity.selectedIndex = 5;
    }
    // Returns false so the EditText still handles the touch itself.
    return false;
  }
}
