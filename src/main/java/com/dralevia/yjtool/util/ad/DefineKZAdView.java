package com.dralevia.yjtool.util.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvitia.tool.core.ui.ImageUtil;

/**
 * Shows a stored view in its own window through the WindowManager, rather than inside the
 * activity's layout.
 */
public class DefineKZAdView {

	private static String TAG = "DefineBanView";

	private Context context;
	
	private RelativeLayout appxBannerContainer;
	/**
	 * This is static, so it is shared by every instance. The constructor sets it to the banner
	 * container, which showAd passes to addView.
	 */
	private static View bannerAdView;
	
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	/**
	 * This tracks whether bannerAdView is currently attached, so showAd knows whether it must
	 * remove the view before adding it again.
	 */
	Boolean hasShow = false;
	public DefineKZAdView(Context context) {
		this.context = context;
		// No ad network is here, so the banner container holds a placeholder image.
		appxBannerContainer = new RelativeLayout(context);
		ImageView banner = new ImageView(context);
		banner.setImageBitmap(ImageUtil.getImageFromAssetsFile(context, "banner_ad.png"));
		appxBannerContainer.addView(banner);
		bannerAdView = appxBannerContainer;
		addwindow();
	}

	/**
	 * The context must be an Activity, because the window height comes from a cast to Activity.
	 */
	private void addwindow(){
		layoutParams = new WindowManager.LayoutParams();
        //设置Window的类型
        layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.x = 0;

        // Half the display height is taken as a negative y offset. For example, a height of 1920
        // gives y = -960.
        float displayHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.y = (int) (-displayHeight/2);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //获取WindowManager对象    (System Service:系统级服务)
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
	}
	
	public void showAd(){
		// The first call only adds the view. Later calls remove it and then re-add it with the
		// same layoutParams, so the view is never added twice.
		if (hasShow == false) {
			hasShow = true;
		} else {
			windowManager.removeView(bannerAdView);
		}
		windowManager.addView(bannerAdView, layoutParams);
	}
}
