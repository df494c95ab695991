package com.dralevia.yjtool.util.ument;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK, which cannot be had here. It keeps and prints the lifecycle
 * calls it is told of.
 */
public class UmentSDKPay {
	private static UmentSDKPay instance;
	public List<String> calls = new ArrayList<String>();

	public static UmentSDKPay getInstance() {
		if (instance == null) {
			instance = new UmentSDKPay();
		}
		return instance;
	}

	public void onPause() {
		calls.add("onPause");
		System.out.println("UmentSDKPay: onPause");
	}

	public void onResume() {
		calls.add("onResume");
		System.out.println("UmentSDKPay: onResume");
	}
}
