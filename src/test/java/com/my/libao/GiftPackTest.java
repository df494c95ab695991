/*
 * Robolectric tests of the gift pack opened through AppActivity.showLiBao and of the payments
 * behind it. Each test starts AppActivity so that its static activity field is set. It then resets
 * shared static state: dialogOff, the saved spending total, the native calls recorded in
 * TestJni.calls, whether QDSDKPay answers paid, and the two system properties that change the
 * spending limit and the payment route. Tests find the LiBao view inside the shown dialog and tap
 * buttons at the centre of their rectangles.
 */
package com.my.libao;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dralevia.yjtool.util.QDSDKPay;
import com.zsfz.mnqcq.TestJni;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftPackTest {

	@Before
	public void setUp() {
		// This static state outlives a single test, so each one starts from no dialog open, a
		// total of 0, no recorded native calls and unpaid answers.
		Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity.dialogOff = true;
		MyPropsIssue.editor.clear().commit();
		TestJni.calls.clear();
		// With false, QDSDKPay shows the toast "支付失败" and does not call paySuccess.
		QDSDKPay.getInstance().answerPaid = false;
		System.clearProperty("um_Number");
		System.clearProperty("sdkKind");
	}

	/** Opens a gift pack as the game does and returns its dialog. */
	Dialog open() {
		// Returns the latest shown dialog, which is null when none has been shown in the test, as
		// happens once the spending limit blocks the gift pack.
		AppActivity.showLiBao(0);
		return ShadowDialog.getLatestDialog();
	}

	LiBao content(Dialog dialog) {
		return (LiBao) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	void tap(LiBao libao, int tag) {
		float x = libao.getImageButtonByTag(tag).btrect.centerX();
		float y = libao.getImageButtonByTag(tag).btrect.centerY();
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is dispatched, at the centre of the tagged button's rectangle.
		libao.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void opensWithBothButtonsDrawnAndPausesTheGame() {
		Dialog dialog = open();
		assertTrue(dialog.isShowing());
		// Opening clears dialogOff and makes exactly one native "pause" call.
		assertFalse(AppActivity.dialogOff);
		assertEquals(Arrays.asList("pause"), TestJni.calls);
		LiBao libao = content(dialog);
		Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		libao.draw(new Canvas(screen));
		// A green pixel at (450,330) and a red one at (1065,50) fall inside the two buttons, so
		// both must have been drawn.
		assertEquals(Color.rgb(0x2E, 0x7D, 0x32), screen.getPixel(450, 330));
		assertEquals(Color.rgb(0xB7, 0x1C, 0x1C), screen.getPixel(1065, 50));
	}

	@Test
	public void closeDismissesPopsTheSceneAndLetsTheNextOpen() {
		Dialog first = open();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The close message goes to System.out, so output is captured as UTF-8 to keep the Chinese
		// text intact, and the console is restored in finally.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			tap(content(first), 6);
			// Idling the main looper lets any work posted to it finish before the checks.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		assertTrue(Arrays.asList(printed.toString(StandardCharsets.UTF_8).split("\\R")).contains("关闭了dialog"));
		assertFalse(first.isShowing());
		assertTrue(AppActivity.dialogOff);
		// Closing adds a native popScene and sets dialogOff back to true, and the next open builds
		// a new dialog rather than reusing the first.
		assertEquals(Arrays.asList("pause", "popScene"), TestJni.calls);
		Dialog second = open();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
	}

	@Test
	public void aSecondGiftPackDoesNotOpenWhileOneIsOpen() {
		// The second call happens while the first dialog is still open, and only one dialog may
		// have been shown.
		open();
		open();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void theAdHandsOutItemTwoOnClickAndPopsTheSceneOnClose() {
		Dialog gift = open();
		// Tag 5 opens an ad dialog; clicking its content hands out item 2 and closes both dialogs
		// without a popScene.
		tap(content(gift), 5);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(ad.isShowing());
		assertFalse(gift.isShowing());
		assertEquals(Arrays.asList("pause", "PropsIssue 2"), TestJni.calls);

		gift = open();
		tap(content(gift), 5);
		// Backing out of the ad instead closes the gift pack and adds popScene, with no item
		// handed out.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gift.isShowing());
		assertEquals(Arrays.asList("pause", "PropsIssue 2", "pause", "popScene"), TestJni.calls);
	}

	@Test
	public void paymentsThatReachTheLimitStopTheGiftPack() {
		// With sdkKind 1 the payment goes to QDSDKPay, which answers unpaid here, so the total
		// stays 0, a failure toast shows and no item is issued.
		System.setProperty("sdkKind", "1");
		AppActivity.pay(5, 30f, "cp");
		assertEquals(0, MyPropsIssue.userSettings.getInt("totalMoney", 0));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(TestJni.calls.isEmpty());

		QDSDKPay.getInstance().answerPaid = true;
		// Two paid purchases of 30 add up to 60, since each float price is cast to int before it
		// is added; that reaches the limit, so showLiBao then opens nothing.
		AppActivity.pay(5, 30f, "cp");
		AppActivity.pay(5, 30f, "cp");
		assertEquals(60, MyPropsIssue.userSettings.getInt("totalMoney", 0));
		assertEquals(Arrays.asList("PropsIssue 5", "PropsIssue 5"), TestJni.calls);
		assertNull(open());
	}

	@Test
	public void onlyPayTypeTwoHasALimitOfSixty() {
		// 59 is under the limit and 60 reaches it, so the limit applies at 60 or more; setting
		// um_Number to 1 turns the limit off even at 60.
		MyPropsIssue.updateTotalMoney(59);
		assertFalse(MyPropsIssue.ifSpendingLimit());
		MyPropsIssue.updateTotalMoney(1);
		assertEquals(60, MyPropsIssue.userSettings.getInt("totalMoney", 0));
		assertTrue(MyPropsIssue.ifSpendingLimit());
		System.setProperty("um_Number", "1");
		assertFalse(MyPropsIssue.ifSpendingLimit());
	}
}
