/*
 * Timer task that brings up the soft keyboard for the friend-search activity's search input.
 */
package com.a51.fo.activity.friend;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask
  extends TimerTask
{
  final FOSearchFriendActivity activity;
  
  ShowKeyboardTask(FOSearchFriendActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Flag 0 passes no extra show options to showSoftInput.
   */
  @Override
  public final void run()
  {
    ((InputMethodManager)this.activity.getSystemService("input_method")).showSoftInput(this.activity.searchInput, 0);
  }
}
