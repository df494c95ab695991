package com.dralevia.yjtool.util.dhm;

import android.app.Activity;

/**
 * Stand-in for the analytics SDK's manager, which cannot be had here. It keeps the activity that
 * it was set up with.
 */
public class AdcsdkManager {
	private static AdcsdkManager instance;
	public Activity activity;

	public static AdcsdkManager getInstane() {
		if (instance == null) {
			instance = new AdcsdkManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		System.out.println("AdcsdkManager: init");
	}
}
