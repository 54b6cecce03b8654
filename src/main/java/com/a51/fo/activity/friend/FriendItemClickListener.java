/*
 * Opens FOPersonalHomePageActivity for the tapped search result and logs an analytics event.
 */
package com.a51.fo.activity.friend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.a51.fo.account.MmInfo;
import com.a51.fo.activity.FOPersonalHomePageActivity;
import com.analytics.core.Analytics;

final class FriendItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FOSearchFriendActivity activity;
  
  FriendItemClickListener(FOSearchFriendActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, FOPersonalHomePageActivity.class);
    // The grid position indexes searchResults directly; the MmInfo travels under the extra key
    // "51".
    intent.putExtra("51", (MmInfo)this.activity.searchResults.get(position));
    this.activity.startActivity(intent);
    Analytics.onEvent(this.activity, "friend_face_click0");
  }
}
