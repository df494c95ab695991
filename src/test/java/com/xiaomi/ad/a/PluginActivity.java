package com.xiaomi.ad.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A plugin's activity, with the public methods that the proxy calls; it records each call.
 */
public class PluginActivity extends Activity {
	/**
	 * Records each forwarded call in order for the test to compare.
	 */
	public List<String> calls = new ArrayList<String>();

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		calls.add("onCreate " + bundle.getString("ad"));
	}

	@Override
	public void onResume() {
		super.onResume();
		calls.add("onResume");
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returns true so the proxy's result can be checked.
		calls.add("onKeyUp " + keyCode);
		return true;
	}
}
