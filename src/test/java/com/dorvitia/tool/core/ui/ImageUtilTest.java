/*
 * Robolectric tests of ImageUtil's bitmap helpers, run with native graphics so that pixel reads
 * return real colours. They cover scaling by a factor or to a fixed size, cropping, null input,
 * laying one bitmap over another, drawing a number from a strip of digit images, and drawing a
 * picture in pieces. Each test builds solid-colour bitmaps with solid() and then checks sizes or
 * sampled pixel colours.
 */
package com.dorvitia.tool.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

	Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void scalesCropsAndOverlays() {
		Bitmap red = solid(100, 40, Color.RED);
		// A 100x40 source at factor 0.5 comes out 50 wide; the two-factor form scales each side
		// separately, 100*2 = 200 and 40*0.5 = 20.
		assertEquals(50, ImageUtil.imgMatixBili(red, 0.5f).getWidth());
		Bitmap stretched = ImageUtil.imgMatixBili(red, 2f, 0.5f);
		assertEquals(200, stretched.getWidth());
		assertEquals(20, stretched.getHeight());
		Bitmap sized = ImageUtil.imgMatix(red, 30, 10);
		assertEquals(30, sized.getWidth());
		assertEquals(10, sized.getHeight());
		assertNull(ImageUtil.imgMatixBili(null, 2f));
		// Cropping from x 10 with width 20 gives width 20, a null source gives null, and the
		// height helper reports 0 for null.
		assertEquals(20, ImageUtil.createBitmap(red, 10, 0, 20, 40).getWidth());
		assertNull(ImageUtil.createBitmap(null, 0, 0, 1, 1));
		assertEquals(0, ImageUtil.getBitmapHight(null));

		// A 5x20 red bitmap over a 10x10 blue one leaves the first bitmap's height of 10; pixel
		// (2,8) lies inside the red width and must be red, while (8,8), past red's 5 pixels, stays
		// blue.
		Bitmap both = ImageUtil.createBitmap(solid(10, 10, Color.BLUE), solid(5, 20, Color.RED));
		assertEquals(10, both.getHeight());
		assertEquals(Color.RED, both.getPixel(2, 8));
		assertEquals(Color.BLUE, both.getPixel(8, 8));
	}

	@Test
	public void splitNumDrawsEachDigitFromTheStrip() {
		// Ten 10-pixel cells where digit d is coloured rgb(d*20,0,0), so a sampled colour shows
		// which digit was drawn, for example 80 for 4 and 40 for 2.
		Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		Canvas stripCanvas = new Canvas(strip);
		for (int digit = 0; digit < 10; digit++) {
			Bitmap glyph = solid(10, 10, Color.rgb(digit * 20, 0, 0));
			stripCanvas.drawBitmap(glyph, digit * 10, 0, null);
		}
		Bitmap out = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		// For -42 the first cell, x 0 to 9, stays transparent, and the digits 4 and 2 land in the
		// next two cells; the sign takes a cell but puts no digit colour in it.
		ImageUtil.splitNum(strip, -42, 0, 0, new Canvas(out));
		assertEquals(Color.TRANSPARENT, out.getPixel(5, 5));
		assertEquals(Color.rgb(80, 0, 0), out.getPixel(15, 5));
		assertEquals(Color.rgb(40, 0, 0), out.getPixel(25, 5));
	}

	@Test
	public void drawBitPieceKeepsEachTileInPlace() {
		// The picture is 18x12, red on the left and blue on the right half; drawn at (20,0), the
		// target's (20,0) must be red and (37,11), which is 20+17 and the last pixel of the right
		// half, must be blue, so every piece keeps its place.
		Bitmap picture = solid(18, 12, Color.RED);
		new Canvas(picture).drawBitmap(solid(9, 12, Color.BLUE), 9, 0, null);
		Bitmap out = Bitmap.createBitmap(40, 12, Bitmap.Config.ARGB_8888);
		ImageUtil.drawBitPiece(picture, 0, new Canvas(out), 20, 0);
		assertEquals(Color.RED, out.getPixel(20, 0));
		assertEquals(Color.BLUE, out.getPixel(37, 11));
	}
}
