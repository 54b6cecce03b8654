/*
 * Main screen with four bottom tabs keyed "dynamic", "friend", "dis" and "my", each paired with a
 * fragment shown in one container. onCreate starts update checks, activity reporting and chat,
 * stores the tab bars in tabBars and the fragments in fragments under the same keys, and adds the
 * "dynamic" fragment first. onClick maps a tab view id to its key and calls switchTab, which
 * recolors labels, hides the shown fragment, adds or shows the chosen one and swaps icons.
 * currentTabKey is saved in onSaveInstanceState and used by onRestoreInstanceState to return to
 * the saved tab.
 */
package com.a51.fo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseFragmentActivity;
import com.a51.fo.definedview.FOTabBar;
import com.a51.fo.fragment.FODiscoverFragment;
import com.a51.fo.fragment.FODynamicPasswordFragment;
import com.a51.fo.fragment.FOMyFragment;
import com.a51.fo.fragment.yydb.FONewFriendFragment;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.receiver.FODownloadBroadcast;
import com.a51.fo.receiver.FOGameBroadcast;
import com.a51.fo.account.ActiveReporter;
import com.a51.fo.account.AppUpdater;
import com.a51.fo.f.chat.ChatConfig;
import com.a51.fo.game.DownloadHandler;
import com.a51.fo.message.MessageNotifier;
import com.analytics.core.Analytics;
import com.logging.core.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FOMainActivity extends FOBaseFragmentActivity implements View.OnClickListener {
    /**
     * The fragment now visible in the container; switchTab hides it, so it must be set before the
     * first tab switch.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Tab bars by key; switchTab looks up all four keys, so each must be present.
     */
    HashMap tabBars = new HashMap();
    /**
     * Fragments under the same keys as tabBars.
     */
    private HashMap fragments = new HashMap();
    public int currentTabIndex = 0;
    public HashMap tabPageMap = new HashMap();
    /**
     * Key of the selected tab; starts at "dynamic", updated by switchTab and read back from
     * "currentIndexString".
     */
    private String currentTabKey = "dynamic";
    
    Handler handler = new Handler(new MainTabHandler(this));
    
    /**
     * 跳转到底部切换标签中的一个
     *
     * @param bar      被点击按钮
     * @param fragment 按钮对应的fragment
     * @param key      标签键
     */
    private void switchTab(FOTabBar bar, Fragment fragment, String key) {
        // Highlights only the clicked bar's label, matched by reference, and resets every other
        // label.
        Iterator iter = tabBars.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            FOTabBar entrybar = (FOTabBar) entry.getValue();
            if (entrybar == bar) {
                entrybar.setLabelColor(ContextCompat.getColor(this,R.color.fo_main_tab_bar_text_color_p));
            } else {
                entrybar.setLabelColor(ContextCompat.getColor(this,R.color.fo_main_tab_bar_text_color));
            }
        }
        // A fragment is added on its first visit and shown on later ones; either way the current
        // one is hidden, not removed, so tab fragments keep their state.
        if (!fragment.isAdded()) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.fo_main_fragment_container, fragment)
                    .hide(currentFragment).commit();
        } else {
            fragmentManager.beginTransaction().hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
        
        ((FOTabBar) tabBars.get("friend")).setIcon(R.drawable.fo_icon_friend);
        ((FOTabBar) tabBars.get("dynamic")).setIcon(R.drawable.fo_icon_dynamic);
    	((FOTabBar) tabBars.get("dis")).setIcon(R.drawable.fo_icon_discover);
    	((FOTabBar) tabBars.get("my")).setIcon(R.drawable.fo_icon_myye);
    	// All four icons were just reset to their normal drawables; the pressed icon is found by
    	// name, e.g. key "friend" gives "fo_icon_friend_pressed", and getIdentifier returns 0 when
    	// no such drawable exists.
    	int pictID = getResources().getIdentifier( "fo_icon_"+key+"_pressed", "drawable", getPackageName());
    	currentTabKey = key;
    	bar.setIcon(pictID);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a back key press the home screen is launched, sending the app to the background; the
        // event is still passed to super afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // 按返回键时回到桌面
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_HOME);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        }
        return super.dispatchKeyEvent(event);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
 
        // Only the low 16 bits are compared because the support FragmentActivity puts a fragment
        // index in the upper bits of codes started from fragments, so code 0 from this activity or
        // a fragment both match; the text in extra "codedContent" is shown as a long toast.
        if ((requestCode & 0xffff) == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String scanResult = data.getStringExtra("codedContent");
                    Toast.makeText(FOMainActivity.this, scanResult,Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case passes one key to tabBars, fragments and switchTab, then logs an analytics
        // event.
        switch (view.getId()) {
            case R.id.fo_tab_bar_dynamic:
                this.switchTab((FOTabBar) tabBars.get("dynamic"),(Fragment) this.fragments.get("dynamic"),"dynamic");
                Analytics.onEvent(this, "dynamic_channel_click");
                break;
            case R.id.fo_tab_bar_friend:
                this.switchTab((FOTabBar) tabBars.get("friend"),(Fragment) this.fragments.get("friend"),"friend");
                Analytics.onEvent(this, "friend_channel_click");
                break;
            case R.id.fo_tab_bar_dis:
            	this.switchTab((FOTabBar) tabBars.get("dis"),(Fragment) this.fragments.get("dis"),"dis");
            	Analytics.onEvent(this, "discover_channel_click");
            	break;
            case R.id.fo_tab_bar_my:
                this.switchTab((FOTabBar) tabBars.get("my"),(Fragment) this.fragments.get("my"),"my");
                Analytics.onEvent(this, "my_channel_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fo_main);
        // Startup side effects run before the tabs are built: update check, active reporting,
        // network type refresh and chat start.
        AppUpdater updater = new AppUpdater();
        updater.checkUpdate(this);
       
        ActiveReporter.reportActive();
        ActiveReporter.startReporting();
        FODownloadBroadcast.updateNetworkType();
       ChatConfig.start();
        // The dynamic tab starts selected, so it alone gets the pressed icon and highlighted
        // label, matching the initial currentTabKey.
        FOTabBar dynamicBar = (FOTabBar) this.findViewById(R.id.fo_tab_bar_dynamic);
        dynamicBar.setIcon(R.drawable.fo_icon_dynamic_pressed);
        dynamicBar.setLabel(R.string.fo_channel_dynamic);
        // Tags are set on the bars, but onClick routes clicks by view id, not by tag.
        dynamicBar.setTag("dynamic");
        dynamicBar.setLabelColor(ContextCompat.getColor(this,R.color.fo_main_tab_bar_text_color_p));
        dynamicBar.setOnClickListener(this);
        this.tabBars.put("dynamic", dynamicBar);
       

        FOTabBar friendBar = (FOTabBar) this.findViewById(R.id.fo_tab_bar_friend);
        friendBar.setIcon(R.drawable.fo_icon_friend);
        friendBar.setLabel(R.string.fo_channel_friend);
        friendBar.setTag("friend");
        friendBar.setOnClickListener(this);
        this.tabBars.put("friend", friendBar);
        
        FOTabBar disBar = (FOTabBar) this.findViewById(R.id.fo_tab_bar_dis);
        disBar.setIcon(R.drawable.fo_icon_discover);
        disBar.setLabel(R.string.fo_channel_discover);
        disBar.setTag("dis");
        disBar.setOnClickListener(this);
        this.tabBars.put("dis", disBar);

        FOTabBar myBar = (FOTabBar) this.findViewById(R.id.fo_tab_bar_my);
        myBar.setIcon(R.drawable.fo_icon_myye);
        myBar.setLabel(R.string.fo_channel_my);
        
        disBar.setTag("my");
        myBar.setOnClickListener(this);
        this.tabBars.put("my", myBar);

        StringUtil.checkHasNew(this, new HasNewCheckTask(this));

        this.fragmentManager = this.getSupportFragmentManager();
        Fragment restored;
        // After recreation the framework may restore old fragments into the container; each is
        // removed and the removal executed at once so findFragmentById sees the next, and the loop
        // ends when the container is empty.
        while (savedInstanceState != null && (restored = this.fragmentManager.findFragmentById(R.id.fo_main_fragment_container)) != null) {
            this.fragmentManager.beginTransaction().remove(restored).commit();
            this.fragmentManager.executePendingTransactions();
        }
        // New fragment instances are created on every onCreate, which is why restored ones are
        // cleared first.
        this.fragments.put("dynamic", new FODynamicPasswordFragment(this));
        this.fragments.put("friend", new FONewFriendFragment(this));
        this.fragments.put("dis", new FODiscoverFragment(this));
        this.fragments.put("my", new FOMyFragment(this));
        // Only the fragment for currentTabKey ("dynamic" here) is added and set as
        // currentFragment; the other tabs are added on first use by switchTab.
        if (!((Fragment) fragments.get(currentTabKey)).isAdded()) {
            this.fragmentManager.beginTransaction()
                    .add(R.id.fo_main_fragment_container,
                            (Fragment) fragments.get(currentTabKey)).commit();
            currentFragment = ((Fragment) fragments.get(currentTabKey));
        }
    }

    @Override
    protected void onDestroy() {
        // Message listeners are cleared before super.onDestroy; download and game broadcast state
        // is cleared after it.
        MessageNotifier.clearListeners();
        super.onDestroy();
        DownloadHandler.clearAll();
        FOGameBroadcast.reset();
        FODownloadBroadcast.clearDownloads();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.debug("onSaveInstanceState", new Object[0]);
        // "currentIndexString" holds the tab key, not a numeric index; onRestoreInstanceState
        // reads it back.
        outState.putString("currentIndexString", currentTabKey);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.debug("onRestoreInstanceState", new Object[0]);
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has already added the "dynamic" fragment, so a different saved
        // key needs a switchTab to bring its tab back.
        currentTabKey = savedInstanceState.getString("currentIndexString");
      //当前fragment与保存的标签不一致时切换
        if (currentFragment != fragments.get(currentTabKey)) {
            this.switchTab((FOTabBar) tabBars.get(currentTabKey),
                    (Fragment) fragments.get(currentTabKey),currentTabKey);
        }
        Logger.debug("currentIndexString:" + currentTabKey, new Object[0]);
    }

  
    @Override
    protected void onResume() {
        super.onResume();
    }
    
}
