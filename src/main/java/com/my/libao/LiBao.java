/*
 * Full-screen canvas view placed inside a dialog. For type 0 it loads the layout djlb_1.json,
 * pauses the native side and wires two buttons. The constructor stores the dialog in a static
 * field and clears AppActivity.dialogOff. The static dismiss method closes that stored dialog and
 * sets the flag back to true, and dialogLibao.showView checks this flag before showing.
 */
package com.my.libao;

import android.app.Dialog;
import android.content.Context;

import com.dorvitia.tool.core.ui.ClickListn;
import com.dorvitia.tool.core.ui.MyCanvasView;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.zsfz.mnqcq.TestJni;

import org.cocos2dx.cpp.AppActivity;

public class LiBao extends MyCanvasView {

	static Dialog dialog=null;
	public LiBao(Context context,Dialog dialog,int type) {
		super(context);
		LiBao.dialog=dialog;
		AppActivity.dialogOff=false;
		// Only type 0 builds content. Any other type leaves the view empty.
		switch (type){
			case 0:
				djlb();
				break;
		}
	}

	/**
	 * Closes whichever dialog the most recent constructor stored, because the field is static.
	 */
	public static void dismiss(){
		System.out.println("关闭了dialog!!!");
		dialog.dismiss();
		AppActivity.dialogOff=true;
	}


	public void djlb() {
		setWH(1280,720);
		addUIXML("djlb_1.json");
		TestJni.pause();
		// Button tag 5 shows an interstitial ad. Closing the ad dismisses the dialog and pops the
		// scene. Clicking the ad calls PropsIssue(2) and dismisses the dialog without popping the
		// scene.
		getImageButtonByTag(5).setOnClickListen(new ClickListn() {
			@Override
			public void onclick() {
				YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
					@Override
					public void onAdShow() {
					}
					@Override
					public void onAdReady() {
					}
					@Override
					public void onAdFailed(String reason) {
					}
					@Override
					public void onAdClose() {
						dismiss();
						TestJni.popScene();
					}
					@Override
					public void onAdClick() {
						TestJni.PropsIssue(2);
						dismiss();
					}
					@Override
					public void onVideoPlayComplete() {
					}
				});
			}
		});

		// Button tag 6 closes the dialog without an ad and pops the scene.
		getImageButtonByTag(6).setOnClickListen(new ClickListn() {
			@Override
			public void onclick() {
				dismiss();
				TestJni.popScene();
			}
		});
	}
}
