/*
 * Click listener that closes the friend-search screen by calling finish() on the activity it was
 * built with.
 */
package com.a51.fo.activity.friend;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final FOSearchFriendActivity activity;
  
  CloseClickListener(FOSearchFriendActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
