/*
 * A game View that maps a fixed design size, 800x480 unless setWH changes it, onto the device
 * screen, then draws image buttons and dispatches touches to them. The constructors read the
 * display size into static fields and derive scale factors from it. MyImageButton reads those same
 * statics when it scales its bitmap and places its hit rectangle, so a canvas must be built before
 * its buttons. Buttons come from two sources: addUIXML parses a layout file in assets into a map
 * keyed by tag, and addImageButton adds to a list. onDraw paints the map in tag order and then the
 * list on top; onTouchEvent picks at most one hit button from each set and calls its listeners.
 */
package com.dorvitia.tool.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 自定义游戏画布
 */
public class MyCanvasView extends View{

	/**
	 * Shared by every instance and by MyImageButton: scale is the ratio of the smaller screen side
	 * to the smaller design side, while scalew and scaleh are the ratios for each axis.
	 */
	public static float scale;
	public static float scalew;
	public static float scaleh;
	static float min;
	public static float screenWidth;
	public static float screenHeight;
	public static int mnwidth = 800;
	public static int mnheight = 480;
	public static float minsj = 1;
	Dialog dialog;
	
	/**
	 * Example: a 1920x1080 screen with the 800x480 design gives scalew 2.4 and scaleh 2.25.
	 */
	public static void initScaleWH(){
		scalew=screenWidth/mnwidth;
		scaleh=screenHeight/mnheight;
	}
	
	/**
	 * Uses the screen size stored by a constructor, so call it after one; with a 1920x1080 screen
	 * and a 1280x720 design, scale becomes 1080 / 720 = 1.5. Existing buttons keep their bitmap
	 * sizes, but rectangles rebuilt later use the new scalew and scaleh.
	 */
	public static void setWH(int width,int height){
		mnwidth=width;
		mnheight=height;
		min = screenWidth < screenHeight ? screenWidth : screenHeight;
		minsj = mnwidth < mnheight ? mnwidth : mnheight;
		scale = min / minsj;
		initScaleWH();
	}
	
	public MyCanvasView(Context context) {
		super(context);
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// For a 1920x1080 screen, scale is 1080 / 480 = 2.25.
		min = screenWidth < screenHeight ? screenWidth : screenHeight;
		minsj = mnwidth < mnheight ? mnwidth : mnheight;
		scale = min / minsj;
		initScaleWH();
	}

	public MyCanvasView(Context context,Dialog dialog) {
		super(context);
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// This min is a local, so the static min keeps its earlier value; scale is computed the
		// same way as in the other constructor.
		float min = screenWidth < screenHeight ? screenWidth : screenHeight;
		minsj = mnwidth < mnheight ? mnwidth : mnheight;
		scale = min / minsj;
		this.dialog=dialog;
		initScaleWH();
	}

	/**
	 * Ascending tag order sets the drawing order and decides which overlapping button wins a
	 * touch; a second button with the same tag replaces the first.
	 */
	Map<Integer,MyImageButton> uil = new TreeMap<Integer,MyImageButton>(new Comparator<Integer>() {
		
		@Override
		public int compare(Integer arg0, Integer arg1) {
			return arg0.compareTo(arg1);
		}
	});
	/**
	 * Buttons added in code; they are drawn after the map, so they appear on top.
	 */
	List<MyImageButton>  mbl = new ArrayList<MyImageButton>();

	public void addImageButton(MyImageButton button){
		mbl.add(button);
	}
	
	public void addUIXML(String filename) {

		
		
		float min = screenWidth < screenHeight ? screenWidth : screenHeight;
		minsj = mnwidth < mnheight ? mnwidth : mnheight;
		scale = min / minsj;
		
		String all = readAssetsFile(getContext(), filename);
		// Each marker starts a segment: the text is cut just past the marker, and the next marker
		// is located before the current segment is examined.
		int index = all.indexOf("#EditorCommon.JsonModel.Component.GUI");
		while (index != -1) {
			all = all.substring(index
					+ "#EditorCommon.JsonModel.Component.GUI".length());
			index = all.indexOf("#EditorCommon.JsonModel.Component.GUI");

			// 此处开始为按钮，界面只留下按钮
			if (all.indexOf("scale9Enable") != -1) {

				String sprstr = StringUtil.getStr(all, "classname", "name",
						"scale9Enable");
				// The image path comes from fileNameData when it is present, otherwise from
				// normalData.
				String fstr;
				// 获取对应的文件
				if (sprstr.indexOf("fileNameData") != -1) {
					fstr = StringUtil.getStr(sprstr, "fileNameData", "\": \"",
							"\",");
				} else {
					fstr = StringUtil.getStr(sprstr, "normalData", "\": \"",
							"\",");
				}
				// 获取界面定位
				int dwx = Integer.valueOf(StringUtil.getStr(sprstr, "\"x\"",
						": ", ","));
				int dwy = Integer.valueOf(StringUtil.getStr(sprstr, "\"y\"",
						": ", ","));
				System.out.println(dwx + "+" + dwy);
				Bitmap bitmap = getImageFromAssetsFile(getContext(), fstr);
				// Layout positions give the image centre with y counted from the bottom; these
				// steps turn them into a top-left corner with y counted from the top, using the
				// unscaled image size. Example: y 100, design height 480 and image height 60 give
				// 480 - 100 - 30 = 350.
				dwx -= bitmap.getWidth() / 2;
				dwy = mnheight - dwy;
				dwy -= bitmap.getHeight() / 2;
				System.out.println(dwx + "+" + dwy);

				int tag = Integer
						.valueOf(StringUtil.getStr(sprstr, "\"tag\"", ": ",
								","));
				
				// The button scales both the bitmap and the position to the screen itself.
				MyImageButton dImageButton = new MyImageButton(getContext(), bitmap, dwx, dwy);
				
				// 存放按钮的集合
				uil.put(tag, dImageButton);
			}
		}

	}

	public Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;

	}

	/**
	 * Linear search over the map; returns null when no button has the tag.
	 */
	public MyImageButton getImageButtonByTag(int tag) {

		MyImageButton result = null;
		for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {

			int ntag = entry.getKey();
			if (ntag == tag) {
				result = entry.getValue();
				break;
			}
		}

		return result;

	}

	@Override
	protected void onDraw(Canvas g) {
		super.onDraw(g);

		
		for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
			MyImageButton button = entry.getValue();
			
			if (button.isVisiable()) {
				Paint p = new Paint();
				p.setAlpha(button.alpha);
				g.drawBitmap(button.bitmap, button.btrect.left, button.btrect.top, p);	
			}
			
		}
		
		
		
		
		for (int i = 0; i < mbl.size(); i++) {
			MyImageButton dImageButton = mbl.get(i);
			if (dImageButton.isVisiable()) {
				Paint p = new Paint();
				// Alpha is set only when the button is not fully opaque, because a new Paint
				// already draws opaque.
				if ((dImageButton.alpha!=255)) {
					p.setAlpha(dImageButton.alpha);
				}
				if (dImageButton.isXZ) {
					Matrix matrix = new Matrix(); 
					int x =(int)dImageButton.btrect.left;
					int y=(int)dImageButton.btrect.top;
					matrix.postTranslate(x, y);    
					// The angle grows by 3 degrees on each draw, so the rotation advances only as
					// often as the view is redrawn; the bitmap turns about its centre at its
					// screen position.
					dImageButton.angle+=3;
					matrix.postRotate(dImageButton.angle,dImageButton.bitmap.getWidth()/2+x,dImageButton.bitmap.getHeight()/2+y);
					g.drawBitmap(dImageButton.bitmap, matrix, p);
					
				}else {
					g.drawBitmap(dImageButton.bitmap, dImageButton.btrect.left, dImageButton.btrect.top, p);
				}
				
			}
			
		}
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		
		// Keeps the last visible list button under the touch that has either listener, so
		// later-added buttons win overlaps; only that button is notified.
		int omTag = -1;
		
		//自定义控件的点击
		for (int i= 0;i< mbl.size();i++) {
			MyImageButton btn = mbl.get(i);
			if (btn.btrect.contains(x, y)&&btn.isVisiable()) {
				
				if (!(mbl.get(i).cl==null)) {
					omTag = i;
				}
				if (!(mbl.get(i).cpl==null)) {
					omTag = i;
				}
			}
			
		}
		
		if (omTag>=0) {
			mbl.get(omTag).onClick();
			mbl.get(omTag).onClickPosition((int)x,(int)y);
		}
		
		
		// In the map only a click listener qualifies, and the highest tag under the touch wins; a
		// map button and a list button can both fire for the same event.
		int tag = -1;
		for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
			
			MyImageButton button = entry.getValue();
			if (button.isVisiable()&&(button.btrect.contains(x, y)&&!(button.cl==null))) {
				tag = entry.getKey();
			}
			
		}
		
		for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
			if (tag==entry.getKey()) {
				MyImageButton button = entry.getValue();
				button.onClick();
				button.onClickPosition((int)x,(int)y);
				break;
			}
			
		}
		
				
		// No action type is checked, so callbacks run for every event delivered, for example on
		// both down and up; the view is redrawn after each one.
		invalidate();
		return super.onTouchEvent(event);
	}

	public String readAssetsFile(Context context, String fileName) {
		String result = null;
		try {
			InputStream is = context.getAssets().open(fileName);
			// Reads available() bytes in a single read and decodes them as UTF-8. On an
			// IOException it returns a fixed message instead of the content, and addUIXML then
			// finds no marker in it and adds no buttons.
			int len = is.available();
			byte[] buffer = new byte[len];
			is.read(buffer);
			is.close();
			result = new String(buffer,"utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			result = "读取错误，请检查文件名";
		}
		return result;
	}
	
	/**
	 * Removes the first list entry equal to the button.
	 */
	public void removeButton(MyImageButton removeButton){
		
		mbl.remove(removeButton);
		
	}
	
	public void removeFromUi(MyImageButton removeButton){
		
		// Removing through the iterator avoids a ConcurrentModificationException; every tag mapped
		// to this same instance is dropped.
		Iterator<Map.Entry<Integer, MyImageButton>> iterator = uil.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, MyImageButton> entry =  iterator.next();
			int tag = entry.getKey();
			MyImageButton button = entry.getValue();
			if (button==removeButton) {
				System.out.println("delete this: "+tag+" = "+tag);
				iterator.remove();
			}
		}
		
	}
	
	
}
