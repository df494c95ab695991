/*
 * Single shared holder for a list of activities: getInstance creates it lazily under the class
 * lock, and addActivity appends without that lock. It does not check for duplicates, so the same
 * activity can be added twice.
 */
package com.dralevia.yjtool.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存应用的所有Activity
 */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activityList = new ArrayList<Activity>();

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
