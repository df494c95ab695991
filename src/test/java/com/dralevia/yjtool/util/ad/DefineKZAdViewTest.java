/*
 * Robolectric test that calling showAd twice on one DefineKZAdView leaves exactly one window of
 * type 2007 among the activity's window-manager views, positioned at y -360.
 */
package com.dralevia.yjtool.util.ad;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DefineKZAdViewTest {
	@Test
	public void showingTwiceLeavesOneBannerAtTheTop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DefineKZAdView banner = new DefineKZAdView(activity);
		banner.showAd();
		banner.showAd();
		int banners = 0;
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
			// Every matching window must sit at y -360, half of the 720-pixel height set by the
			// qualifiers; the count catches a second window left behind by the repeated call.
			if (params.type == 2007) {
				banners++;
				assertEquals(-360, params.y);
			}
		}
		assertEquals(1, banners);
	}
}
