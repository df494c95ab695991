package org.cocos2dx.cpp;

import android.os.Bundle;

import com.dralevia.yjtool.util.tool.PayActivity;
import com.dralevia.yjtool.util.tool.PaySuccessInterface;
import com.my.libao.MyPropsIssue;
import com.my.libao.dialogLibao;
import com.zsfz.mnqcq.TestJni;

public class AppActivity extends PayActivity {

	public static AppActivity activity;
	/**
	 * True while no gift pack is open; LiBao clears it and LiBao.dismiss sets it back.
	 */
	public static boolean dialogOff = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showLiBao and pay read this field, so calling them before onCreate throws
		// NullPointerException.
		activity = this;
	}

	/**
	 * Called by the game's native side; opens the gift pack unless the spending limit is reached.
	 */
	public static void showLiBao(final int type) {
		// The dialog is created and shown on the UI thread, whatever thread calls this.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!MyPropsIssue.ifSpendingLimit()) {
					new dialogLibao(activity, type).showView();
				}
			}
		});
	}

	/**
	 * Called by the game's native side; a payment that went through adds to the total and hands
	 * out the item.
	 */
	public static void pay(final int id, final float price, final String chargePoint) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.pay(id, price, chargePoint, new PaySuccessInterface() {
					@Override
					public void paySuccess() {
						// The cast truncates, so a price of 6.5 adds 6 to the total.
						MyPropsIssue.updateTotalMoney((int) price);
						TestJni.PropsIssue(id);
					}
				});
			}
		});
	}
}
