package com.dralevia.yjtool.util.ccsdk;

import com.dralevia.yjtool.util.QDSDKPay;

/**
 * Stand-in for the CC billing SDK, which cannot be had here. It behaves as the QDSDKPay stand-in:
 * it answers unpaid unless a test's own call sets answerPaid.
 */
public class CCSdkPay extends QDSDKPay {
	private static CCSdkPay instance;

	public static CCSdkPay getInstance() {
		if (instance == null) {
			instance = new CCSdkPay();
		}
		return instance;
	}
}
