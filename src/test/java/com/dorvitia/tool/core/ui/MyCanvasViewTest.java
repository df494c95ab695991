/*
 * Robolectric tests of MyCanvasView loading a JSON layout into MyImageButton objects and routing
 * touches to them. Setup fixes the design size at 1280x720 on a 640x360 mdpi screen, so every
 * layout coordinate is halved, and then loads djlb_1.json. The tests look buttons up by tag,
 * attach listeners that record into clicks, and compare rectangles or the recorded click list.
 */
package com.dorvitia.tool.core.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCanvasViewTest {
	MyCanvasView canvas;
	List<String> clicks = new ArrayList<String>();

	@Before
	public void setUp() {
		canvas = new MyCanvasView(Robolectric.buildActivity(Activity.class).setup().get());
		// The design size is set before the layout loads; with it, both scale factors come to
		// 640/1280 = 360/720 = 0.5.
		MyCanvasView.setWH(1280, 720);
		canvas.addUIXML("djlb_1.json");
	}

	ClickListn record(final String name) {
		return new ClickListn() {
			@Override
			public void onclick() {
				clicks.add(name);
			}
		};
	}

	/**
	 * Only an ACTION_DOWN is sent, straight to onTouchEvent, so the click checks below rely on a
	 * press alone firing the listeners.
	 */
	void touch(float x, float y) {
		long now = SystemClock.uptimeMillis();
		canvas.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void loadsTheLayoutIntoButtonsAtTheScreenScale() {
		// The rectangles are in screen pixels: each design value is multiplied by 0.5.
		assertEquals(0.5f, MyCanvasView.scalew, 0f);
		assertEquals(0.5f, MyCanvasView.scale, 0f);
		// Centre (640, 330) from the bottom of 720, art 400x140, drawn at half size.
		assertEquals(new RectF(220, 160, 420, 230), canvas.getImageButtonByTag(5).btrect);
		// Tag 6 is a 90x36 rectangle, the same size that libao_close.png gives after changeImage
		// below; the layout has no tag 7, so that lookup returns null.
		assertEquals(new RectF(530, 22, 620, 58), canvas.getImageButtonByTag(6).btrect);
		assertNull(canvas.getImageButtonByTag(7));
	}

	@Test
	public void touchesReachTheHighestVisibleTagAndTheAddedButtons() {
		canvas.getImageButtonByTag(5).setOnClickListen(record("5"));
		MyImageButton close = canvas.getImageButtonByTag(6);
		close.setOnClickListen(record("6"));
		// Moved to 440,320, the close button covers 220..310 by 160..196 on screen, which overlaps
		// tag 5's top-left corner, so the touch at (230,170) lies inside both buttons.
		close.setPosition(new Positon(440, 320));
		touch(230, 170);
		// With both buttons under the touch, only tag 6 records a click; once hidden, it lets the
		// same touch through to tag 5.
		close.setVisiable(false);
		touch(230, 170);

		// A button built in code with a 40x40 bitmap at 0,0 and added after the layout; its
		// position listener gets the touch coordinates 10,15 as integers.
		MyImageButton added = new MyImageButton(canvas.getContext(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 0, 0);
		added.addTo(canvas);
		added.setOnClickPositionListener(new ClickPositionListener() {
			@Override
			public void onClick(int x, int y) {
				clicks.add("added " + x + "," + y);
			}
		});
		touch(10, 15);
		added.setVisiable(false);
		touch(10, 15);
		// The expected list holds one entry for each visible hit and none from either hidden
		// button.
		assertEquals(Arrays.asList("6", "5", "added 10,15"), clicks);
	}

	@Test
	public void buttonsMoveRescaleAndChangeImage() {
		MyImageButton button = canvas.getImageButtonByTag(5);
		// Positions are design coordinates and are halved on screen: 100,50 puts the top-left at
		// 50,25 and keeps the 200x70 size, while getPositon still reports the unhalved 100.
		button.setPositionX(100);
		button.setPositionY(50);
		assertEquals(new RectF(50, 25, 250, 95), button.btrect);
		assertEquals(100f, button.getPositon().x, 0f);
		// A scale of 2 doubles the bitmap to 400 pixels wide and the rectangle to 400x140, from
		// the same corner.
		button.setScalse(2f);
		assertEquals(400, button.bitmap.getWidth());
		assertEquals(new RectF(50, 25, 450, 165), button.btrect);
		// The new image resizes the rectangle to that image's 90x36 at the same corner; the
		// earlier factor of 2 is not applied.
		button.changeImage("libao_close.png");
		assertEquals(new RectF(50, 25, 140, 61), button.btrect);
	}
}
