/*
 * Robolectric tests of an a instance built around a PluginActivity. They check that the lifecycle
 * and key calls made on it are recorded by the activity, that a null activity is rejected, and
 * that a method the activity lacks throws.
 */
package com.xiaomi.ad.a;

import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ActivityProxyTest {
	@Test
	public void forwardsCallsToThePluginActivity() throws Exception {
		PluginActivity plugin = Robolectric.buildActivity(PluginActivity.class).get();
		// Each call below must appear in plugin.calls, in order and with its argument, and
		// onKeyUp's true result must come back through the proxy.
		a proxy = new a(plugin, PluginActivity.class.getClassLoader());
		Bundle bundle = new Bundle();
		bundle.putString("ad", "banner");
		proxy.onCreate(bundle);
		proxy.onResume();
		assertTrue(proxy.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals(Arrays.asList("onCreate banner", "onResume", "onKeyUp 4"), plugin.calls);
	}

	@Test
	public void refusesNullArgumentsAndPassesOnMissingMethods() throws Exception {
		try {
			// A null activity must fail at construction with IllegalArgumentException.
			new a(null, getClass().getClassLoader());
			fail();
		} catch (IllegalArgumentException expected) {
		}
		a proxy = new a(Robolectric.buildActivity(PluginActivity.class).get(), getClass().getClassLoader());
		try {
			// PluginActivity declares no public onStop, so this call must throw
			// NoSuchMethodException.
			proxy.onStop();
			fail();
		} catch (NoSuchMethodException expected) {
		}
	}
}
