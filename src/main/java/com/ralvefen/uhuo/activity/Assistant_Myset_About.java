/*
 * Shows the about screen, filling a label with the app's version name read from the package
 * manager and wiring the back area to close the screen through AboutCloseListener.
 */
package com.ralvefen.uhuo.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.util.log.LogUtil;

public class Assistant_Myset_About extends LoginCheckActivity {

	private LinearLayout backLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copyright_layout);

		try {
			// 显示版本号
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String version;
			version = pi.versionName;
			TextView mVersion = (TextView) findViewById(R.id.UHO_V);
			mVersion.setText("For Android v" + version);
		} catch (PackageManager.NameNotFoundException ex) {
			LogUtil.logError("NameNotFoundException", ex.getMessage());
		}

		backLayout = (LinearLayout) findViewById(R.id.left);
		backLayout.setOnClickListener(new AboutCloseListener(this));
	}

}
