/*
 * Robolectric tests of ClientInfoHelper's JSON builders for device, user and application data. The
 * xhdpi qualifier makes the 1280x720 dp screen measure 2560x1440 pixels at density 2. The user
 * tests switch the default locale between Germany, the US and China to show which identifiers each
 * region adds, and the locale saved when the test object is built is restored after each test.
 */
package com.miui.zeus.utils.clientInfo;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-xhdpi")
public class ClientInfoHelperTest {
	Context context = RuntimeEnvironment.getApplication();
	Locale locale = Locale.getDefault();

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	@Test
	public void describesTheDevice() throws Exception {
		JSONObject device = ClientInfoHelper.buildDeviceInfo(context);
		// Pixel sizes are the dp sizes doubled by the xhdpi density of 2.
		assertEquals(2560, device.getInt("screenWidth"));
		assertEquals(1440, device.getInt("screenHeight"));
		assertEquals(2, device.getInt("screenDensity"));
		assertEquals("android", device.getString("os"));
		assertEquals("15", device.getString("androidVersion"));
	}

	@Test
	public void describesTheUserByRegion() throws Exception {
		// Under a German locale the locale field reads "de_DE", and neither gaid nor imei is
		// present.
		Locale.setDefault(Locale.GERMANY);
		JSONObject eu = ClientInfoHelper.buildCommonUserInfo(context);
		assertEquals("de_DE", eu.getString("locale"));
		assertFalse(eu.has("gaid"));
		assertFalse(eu.has("imei"));

		// Under the US locale gaid is present and androidId is not; the two results carry
		// different triggerId values.
		Locale.setDefault(Locale.US);
		JSONObject international = ClientInfoHelper.buildCommonUserInfo(context);
		assertTrue(international.has("gaid"));
		assertFalse(international.has("androidId"));
		assertNotEquals(eu.getString("triggerId"), international.getString("triggerId"));

		Locale.setDefault(Locale.CHINA);
		// Under the China locale androidId is taken from secure settings, so a1b2 is written there
		// first; imei and ip are added, gaid is not, and country is "CN".
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		JSONObject other = ClientInfoHelper.buildCommonUserInfo(context);
		assertFalse(other.has("gaid"));
		assertTrue(other.has("imei") && other.has("ip"));
		assertEquals("a1b2", other.getString("androidId"));
		assertEquals("CN", other.getString("country"));
	}

	@Test
	public void describesTheApplication() throws Exception {
		JSONObject app = ClientInfoHelper.buildCurrentApplicationInfo(context);
		// The package name and version 1 come from the test app's manifest; a null context and an
		// empty package name both give null, while an unknown package still gives an object that
		// names it but has no version.
		assertEquals("com.zsfz.mnqcq", app.getString("packageName"));
		assertEquals(1, app.getInt("version"));
		assertNull(ClientInfoHelper.buildCurrentApplicationInfo(null));
		assertNull(ClientInfoHelper.buildApplicationInfo(context, ""));
		JSONObject missing = ClientInfoHelper.buildApplicationInfo(context, "no.such.app");
		assertEquals("no.such.app", missing.getString("packageName"));
		assertFalse(missing.has("version"));
	}
}
