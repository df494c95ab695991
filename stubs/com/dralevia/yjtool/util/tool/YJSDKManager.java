package com.dralevia.yjtool.util.tool;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;

import org.cocos2dx.cpp.AppActivity;

/**
 * Stand-in for the ad network, which cannot be had here. The interstitial is a plain placeholder
 * over the current activity: a tap on it reports onAdClick and closes it, back reports onAdClose.
 */
public class YJSDKManager {
	private static YJSDKManager instance = new YJSDKManager();

	public static YJSDKManager getInstance() {
		return instance;
	}

	public void showInertAd(final AdAllCallBackListener listener) {
		final Dialog ad = new Dialog(AppActivity.activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		TextView view = new TextView(AppActivity.activity);
		view.setText("AD");
		view.setTextSize(48);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(30, 90, 170));
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ad.dismiss();
				listener.onAdClick();
			}
		});
		ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onAdClose();
			}
		});
		ad.setContentView(view);
		listener.onAdReady();
		ad.show();
		listener.onAdShow();
	}
}
