/*
 * Robolectric tests of the static setup in c and of the object returned by d.al(), checked through
 * the static fields of IPluginMimoPluginConfig.Plugin. setUp clears d's sInstance field by
 * reflection, so no earlier d.al() object carries over, and clears Plugin's fields before calling
 * c.a with fixed arguments. tearDown turns the static debug and staging flags back off so they
 * cannot leak into other tests.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.utils.b_2;
import com.xiaomi.ad.api.IPluginMimoPluginConfig.Plugin;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

	@Before
	public void setUp() throws Exception {
		// Reflection sets the private static sInstance of d back to null, so each test's d.al()
		// starts fresh.
		Field instance = d.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		Plugin.appKey = null;
		Plugin.version = null;
		c.a(true, "2882303761517411490", "fake_app_key", "fake_token");
	}

	@After
	public void tearDown() {
		c.setDebugOn(false);
		c.setStagingOn(false);
	}

	@Test
	public void setsUpTheAppAndItsUpdateInfo() {
		// The key and token passed to c.a come back from the getters.
		assertEquals("fake_app_key", c.getAppKey());
		assertEquals("fake_token", c.getAppToken());
		assertTrue(c.bi);
		assertEquals("2.1.1", c.ak());
		assertEquals("https://zeus.ad.xiaomi.com/client/upgrade/mimo/v1", c.aj().updateUrl);
		// Turning staging on makes b_2.w() true and switches aj().updateUrl to the test host; the
		// version stays 2.1.1.
		c.setStagingOn(true);
		assertTrue(b_2.w());
		assertEquals("https://test.zeus.ad.xiaomi.com/client/upgrade/mimo/v1", c.aj().updateUrl);
		assertEquals("2.1.1", c.aj().version.toString());
	}

	@Test
	public void loadsThePluginAndPushesTheConfig() {
		c.setDebugOn(true);
		// After an(), ao() is true and Plugin holds the key, the token, both versions and debugOn;
		// later flag changes on c show up in Plugin directly.
		d.al().an();
		assertTrue(d.al().ao());
		assertNotNull(d.al().ar());
		assertNotNull(d.al().aq());
		assertEquals("fake_app_key", Plugin.appKey);
		assertEquals("fake_token", Plugin.appToken);
		assertEquals("2.1.1", Plugin.version);
		assertEquals("2.1.1", Plugin.sdkVersion);
		assertTrue(Plugin.debugOn);
		assertFalse(Plugin.stagingOn);

		c.setStagingOn(true);
		assertTrue(Plugin.stagingOn);
		c.setDebugOn(false);
		assertFalse(Plugin.debugOn);
	}

	@Test
	public void loadsThePluginInTheBackground() throws Exception {
		// ao() is false before am(); afterwards the loop polls every 50 ms for up to 100 tries,
		// about 5 seconds, before asserting.
		assertFalse(d.al().ao());
		d.al().am();
		for (int i = 0; i < 100 && !d.al().ao(); i++) {
			Thread.sleep(50);
		}
		assertTrue(d.al().ao());
		assertEquals("fake_app_key", Plugin.appKey);
	}
}
