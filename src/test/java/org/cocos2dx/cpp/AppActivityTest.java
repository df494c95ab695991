/*
 * Robolectric tests of AppActivity's lifecycle forwarding and payment routing, observed through
 * the call lists of the QDSDKPay, CCSdkPay and UmentSDKPay singletons. Those singletons and the
 * system properties sdkKind, adDefenceOf and shenFen survive between tests, so setUp clears them.
 * route() pays once and reports which of the two billing objects received the call.
 */
package org.cocos2dx.cpp;

import android.content.pm.ApplicationInfo;

import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.ccsdk.CCSdkPay;
import com.dralevia.yjtool.util.dhm.AdcsdkManager;
import com.dralevia.yjtool.util.ument.UmentSDKPay;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	QDSDKPay qd = QDSDKPay.getInstance();
	CCSdkPay cc = CCSdkPay.getInstance();

	@Before
	public void setUp() {
		qd.calls.clear();
		cc.calls.clear();
		UmentSDKPay.getInstance().calls.clear();
		System.clearProperty("sdkKind");
		System.clearProperty("adDefenceOf");
		System.clearProperty("shenFen");
	}

	@Test
	public void startsAndTellsTheSdksOfTheLifecycle() {
		// Over a full lifecycle QDSDKPay hears every callback, CCSdkPay only init, resume and
		// pause, and UmentSDKPay only resume and pause; AdcsdkManager is given the same activity.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertSame(controller.get(), AppActivity.activity);
		assertSame(controller.get(), AdcsdkManager.getInstane().activity);
		controller.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("init", "onStart", "onResume", "onPause", "onResume", "onPause", "onStop", "onDestroy"), qd.calls);
		assertEquals(Arrays.asList("init", "onResume", "onPause", "onResume", "onPause"), cc.calls);
		assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onPause"), UmentSDKPay.getInstance().calls);
	}

	/** Pays once and says which SDK took it. */
	String route(int id) {
		// Both lists are cleared first, so exactly one pay entry appears afterward, and the list
		// that is not empty names the route.
		qd.calls.clear();
		cc.calls.clear();
		AppActivity.pay(id, 6f, "cp");
		assertEquals(1, qd.calls.size() + cc.calls.size());
		return qd.calls.isEmpty() ? "cc" : "qd";
	}

	@Test
	public void routesEachPaymentToItsSdk() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Item 2 goes to cc by default and item 5 to qd; shenFen 广东省 sends item 2 to qd,
		// adDefenceOf 1 sends it back to cc, and with all three properties set sdkKind 1 gives qd.
		assertEquals("cc", route(2));
		assertEquals("qd", route(5));
		System.setProperty("shenFen", "广东省");
		assertEquals("qd", route(2));
		System.setProperty("adDefenceOf", "1");
		assertEquals("cc", route(2));
		System.setProperty("sdkKind", "1");
		assertEquals("qd", route(2));
	}

	@Test
	public void withoutPcodeidOnlyAToastShows() {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// With pcodeid removed from the manifest metadata, pay gets no further than a toast: the
		// lists keep only their startup calls.
		ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		info.metaData.remove("pcodeid");
		AppActivity.pay(2, 6f, "cp");
		assertTrue(qd.calls.equals(Arrays.asList("init", "onStart", "onResume")) && cc.calls.equals(Arrays.asList("init", "onResume")));
		assertEquals("清单pcode字段值为空", ShadowToast.getTextOfLatestToast());
	}
}
