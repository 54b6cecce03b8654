/*
 * Shows an about screen with a title, a back button that closes it, and this app's version name
 * read from the package manager. The two extra buttons get the same click listener, but onClick
 * acts only on the back button.
 */
package com.a51.fo.activity.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.applog.core.Logger;

public class FOAbout51Activity extends FOBaseActivity implements OnClickListener {
	private Button backButton;
	private Button firstActionButton , secondActionButton;
	private TextView titleView,versionView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_51);
		
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView)findViewById(R.id.txtTitle);
		titleView.setText("关于Orbit");
		
		versionView = (TextView)findViewById(R.id.versionName);
		PackageManager manager = this.getPackageManager();
		
        try {
            // Looks up this app's own package with no extra flags. If that throws
            // NameNotFoundException, the stack trace is printed and the version text keeps
            // whatever the layout gave it.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
			versionView.setText("Orbit游戏 "+version);
			
			Logger.info(info.versionName);
        } catch (NameNotFoundException e) {
			e.printStackTrace();
        }
        
		Logger.debug("11111");

		backButton.setOnClickListener(this);
		firstActionButton = (Button)findViewById(R.id.btnBtn1);
		secondActionButton = (Button)findViewById(R.id.btnBtn2);
		
		firstActionButton.setOnClickListener(this);
		secondActionButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Only btnBack has a case, so taps on btnBtn1 and btnBtn2 fall through to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
	}

}
