package com.dralevia.yjtool.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dralevia.yjtool.util.tool.PaySuccessInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QD billing SDK, which cannot be had here. It keeps and prints what it is told,
 * and answers every payment unpaid: a toast says the payment failed and paySuccess is not called.
 * Only a test's own call may set answerPaid.
 */
public class QDSDKPay {
	private static QDSDKPay instance;
	public List<String> calls = new ArrayList<String>();
	public boolean answerPaid = false;
	Activity activity;

	public static QDSDKPay getInstance() {
		if (instance == null) {
			instance = new QDSDKPay();
		}
		return instance;
	}

	void told(String what) {
		calls.add(what);
		System.out.println(getClass().getSimpleName() + ": " + what);
	}

	public void init(Activity activity) {
		this.activity = activity;
		told("init");
	}

	public void onDestroy() {
		told("onDestroy");
	}

	public void onNewIntentInvoked(Intent intent) {
		told("onNewIntent");
	}

	public void onPause() {
		told("onPause");
	}

	public void onResume() {
		told("onResume");
	}

	public void onStart() {
		told("onStart");
	}

	public void onStop() {
		told("onStop");
	}

	public void pay(int id, float price, String chargePoint, PaySuccessInterface callback) {
		told("pay " + id);
		if (answerPaid) {
			callback.paySuccess();
		} else {
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}
}
