/*
 * Searches for a user by account and shows any match in a grid. The user's input triggers
 * searchFriend, which sends a signed request handled by SearchFriendResponseHandler.
 * SearchResultCallback stores the results and messages searchHandler, and that handler's
 * FriendAdapterHandler fills or refreshes the grid. A tap on a grid item opens that user's home
 * page.
 */
package com.a51.fo.activity.friend;

import com.a51.fo.R;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.a51.fo.account.RequestSigner;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.callback.DataObserver;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.b.adapter.ImageTextAdapter;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class FOSearchFriendActivity
  extends FOBaseActivity
{
  ImageTextAdapter friendAdapter;
  /**
   * The Handler binds to the looper of the thread that constructs the activity.
   */
  Handler searchHandler = new Handler(new FriendAdapterHandler(this));
  EditText searchInput;
  /**
   * This list is replaced on each non-empty search by SearchResultCallback and read by the adapter
   * and item clicks.
   */
  List searchResults;
  GridViewWithHeaderAndFooter userGrid;
  
  static void searchFriend(FOSearchFriendActivity activity, String user, DataObserver observer)
  {
    // The "%user" placeholder is replaced by the typed text exactly as entered.
    String url = "https://friend.social.example/index/search?display=%user".replace("%user", user);
    // The request carries no parameters of its own; only the signature that RequestSigner adds.
    HashMap params = new HashMap();
    HttpClient.request(url, new RequestParams(RequestSigner.appendSignature(params)), new SearchFriendResponseHandler(activity, observer));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_friend);
    this.searchInput = ((EditText)findViewById(R.id.search_input));
    this.userGrid = ((GridViewWithHeaderAndFooter)findViewById(R.id.search_result_grid));
    // The input is made focusable and focused so the keyboard task that runs later has a target.
    this.searchInput.setFocusable(true);
    this.searchInput.setFocusableInTouchMode(true);
    this.searchInput.requestFocus();
    // ShowKeyboardTask runs once on a Timer thread after 998 ms.
    new Timer().schedule(new ShowKeyboardTask(this), 998L);
    TextView closeView = (TextView)findViewById(R.id.search_close);
    this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    closeView.setOnClickListener(new CloseClickListener(this));
    this.userGrid.setOnItemClickListener(new FriendItemClickListener(this));
  }
}
