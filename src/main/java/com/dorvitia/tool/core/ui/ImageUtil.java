/*
 * Static helpers for bitmaps: drawing and recycling with null checks, cutting rectangles out of a
 * source, loading images from the app's assets, and scaling by factors or to a target size through
 * a Matrix passed to Bitmap.createBitmap. Two helpers draw from sprite sheets: one draws a 9 by 6
 * grid of tiles, and one draws a number digit by digit from a strip of ten cells. MyImageButton
 * relies on the asset loader and the scaling methods.
 */
package com.dorvitia.tool.core.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义画布及图片的操作工具类
 */
public class ImageUtil {
	
	
	
	public static void DrawBitmap(Bitmap bitmap,float x,float y,Canvas canvas,Paint paint)
	{
		if (!(bitmap == null)) {

			canvas.drawBitmap(bitmap, x, y, paint);
		}
		
	}

	/**
	 * Recycling frees the pixel memory, so the bitmap must not be drawn afterwards.
	 */
	public static void OnReleaseImage(Bitmap bitmap)
	{
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
	
	public static Bitmap createBitmap(Bitmap bitmap, int x, int y, int width, int height )
	{
		if (bitmap==null) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, x, y, width, height);
	}
	
	/**
	 * Stacks above on below in a new ARGB_8888 bitmap the size of below, both anchored at the
	 * top-left, so parts of above beyond below's bounds are clipped; returns null when below is
	 * null.
	 */
	public static Bitmap createBitmap(Bitmap below,Bitmap above)
	{
		if (below==null) {
			return null;
		}
		// 创建一个位图的bitmap2.使用宽和高使用底部位图
		Bitmap bitmap2 = Bitmap.createBitmap(below.getWidth(), below.getHeight(),
				Bitmap.Config.ARGB_8888);
		// 创建一个画布引用图片bitmap2.
		Canvas canvas = new Canvas(bitmap2);

		// 将底部位图和上层位图画到画布左上角.
		canvas.drawBitmap(below, 0, 0, null);
		canvas.drawBitmap(above, 0, 0, null);

		// The save is undone by the restore straight after, so the canvas state is left as it was.
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return bitmap2;
	}
	
	/**
	 * 根据原始图片切割出目标图片
	 */
	public static Bitmap drawPartBitmap(Bitmap bitmap,int x,int y,int width,int height){
		return Bitmap.createBitmap(bitmap, x, y,
				width, height);
	}
		
	/**
	 * 获取图片高度
	 * @return 返回bitmap高度
	 */
	public static int getBitmapHight(Bitmap bitmap) {
		// A null bitmap gives 0 instead of throwing; getBitmapWidth works the same way.
		int hight = 0;
		if (bitmap != null) {
			hight = bitmap.getHeight();
		}
		return hight;

	}
	
	/**
	 * 获取图片的宽度
	 * @return 返回bitmap宽度
	 */
	public static int getBitmapWidth(Bitmap bitmap) {
		int width = 0;
		if (bitmap != null) {
			width = bitmap.getWidth();
		}
		return width;
	}

	/**
	 * Returns null if opening the asset fails, in which case the exception is only printed, or if
	 * BitmapFactory cannot decode the data.
	 */
	public static Bitmap getImageFromAssetsFile(Context context,String filename) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(filename);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;

	}
	
	public static Bitmap imgMatixScale(Bitmap bitmap,float sx,float sy) {
		int bWidth = bitmap.getWidth();
		int bHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Scales the whole bitmap by sx horizontally and sy vertically with filtering; a 100x40
		// bitmap with factors 2 and 0.5 becomes 200x20.
		matrix.postScale(sx, sy);
		return Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight,
				matrix, true);
	}

	public static Bitmap imgMatixBili(Bitmap bitmap,float bl) {

		Bitmap resizedBitmap = null;
		// A null bitmap only prints a message and yields null, so chained calls pass null along.
		if (bitmap == null) {
			System.out.println("该图片不存在");
		} else {
			int bWidth = bitmap.getWidth();
			int bHeight = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(bl, bl);
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight,
					matrix, true);
		}
		return resizedBitmap;
	}

	public static Bitmap imgMatixBili(Bitmap bitmap,float bl1,float bl2) {

		Bitmap resizedBitmap = null;
		if (bitmap == null) {
			System.out.println("该图片不存在");
		} else {
			int bWidth = bitmap.getWidth();
			int bHeight = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(bl1, bl2);
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight,
					matrix, true);
		}
		return resizedBitmap;
	}

	public static Bitmap imgMatix(Bitmap bitmap, float width, float height) {

		Bitmap resizedBitmap = null;
		if (bitmap == null) {
			System.out.println("该图片不存在");
		} else {
			int bWidth = bitmap.getWidth();
			int bHeight = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// The factors map the current size onto the requested one: a 200x100 bitmap with width
			// 800 and height 480 gets 4.0 and 4.8, giving an 800x480 result.
			float scaleWidth = width / bWidth;
			float scaleHeight = height / bHeight;
			matrix.postScale(scaleWidth, scaleHeight);
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight,
					matrix, true);
		}
		return resizedBitmap;
	}

	public static void drawBitPiece(Bitmap bitmap, int pieceNum, Canvas c,float x,float y) {
		if (bitmap == null) {
			System.out.println("该图片不存在");
		} else {
			int Alwidth = bitmap.getWidth();
			int Alhight = bitmap.getHeight();
			// The sheet is split into 9 columns and 6 rows with integer division, so pixels past
			// the last full tile are not drawn; a sheet 100 pixels wide gives tiles 11 pixels wide
			// covering 99 columns.
			int bWidth = Alwidth / 9;
			int bHeight = Alhight / 6;
			Paint paint = new Paint();
			for (int y2 = 0; y2 < 6; y2++) {
				for (int x2 = 0; x2 < 9; x2++) {
					Bitmap bm2 = Bitmap.createBitmap(bitmap, bWidth * x2, bHeight * y2,
							bWidth , bHeight);
					// Each tile keeps its offset, so the sheet is redrawn whole at (x, y), one
					// tile at a time.
					c.drawBitmap(bm2, x + bWidth * x2,y + bHeight * y2, paint);
				}
			}
		}
	}
	
	public static void splitNum(Bitmap bitmap, int num,int x,int y,Canvas c) {
		String str = String.valueOf(num);
		for (int i = 0; i < str.length(); i++) {
			String glStr = str.substring(i, i+1);
			Bitmap bitmap_p = null;
			// Each character is matched against the digits 0 to 9, and cell j of the strip is
			// drawn at slot i. For num 305 and a strip 200 pixels wide, the cells are 20 wide: '3'
			// is cut from x 60 and drawn at x, '0' from 0 at x+20, and '5' from 100 at x+40. A
			// minus sign matches no digit and leaves an empty slot.
			for (int j = 0; j < 10; j++) {
				if (glStr.equals(String.valueOf(j))) {
					bitmap_p = Bitmap.createBitmap(bitmap, j*bitmap.getWidth()/10, 0,bitmap.getWidth()/10, bitmap.getHeight());
					c.drawBitmap(bitmap_p, x+i*bitmap_p.getWidth(),y,new Paint());		
				}
			}
		}
	}

}
