/*
 * Binds SimpleAdapter data to the amount views of FOMbActivity. Text views whose data is the
 * literal "其他金额" are hidden and all other views are made visible. An EditText bound to a Boolean
 * is shown as a numeric free-amount field when true and hidden when false. Returning false hands
 * the binding back to SimpleAdapter's default handling.
 */
package com.a51.fo.activity.discover;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

final class AmountViewBinder
  implements SimpleAdapter.ViewBinder
{
  final FOMbActivity activity;
  
  AmountViewBinder(FOMbActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean setViewValue(View view, Object data, String textRepresentation)
  {
    boolean handled = true;
    // The single & evaluates every test, so data.toString() runs even when the view or data type
    // does not match.
    if (((view instanceof TextView)) & ((data instanceof String)) & "其他金额".equals(data.toString())) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
    if (((view instanceof EditText)) & ((data instanceof Boolean)))
    {
      EditText editText = (EditText)view;
      if (((Boolean)data).booleanValue())
      {
        SpannableString hint = new SpannableString("其他金额 1—99999");
        // The span covers the whole hint at 13 dip; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), 33);
        editText.setHint(new SpannedString(hint));
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits only.
        editText.setInputType(2);
        // Five characters at most caps the value at 99999, matching the range in the hint.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
        editText.setVisibility(View.VISIBLE);
        // The activity's shared amountTextWatcher receives the typed amount.
        editText.addTextChangedListener(this.activity.amountTextWatcher);
        editText.setOnTouchListener(new AmountEditTouchListener(this));
      }
      else
      {
        editText.setVisibility(View.GONE);
      }
    }
    else
    {
      // Any pair other than an EditText with a Boolean is left for SimpleAdapter to bind,
      // including text views that were just hidden or shown.
      handled = false;
    }
    return handled;
  }
}
