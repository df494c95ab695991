/*
 * Holds one image button for MyCanvasView: a bitmap scaled from design size to the screen, a
 * position in design units, and a hit rectangle in screen pixels that flushRect rebuilds after
 * each change of size or position. The constructors take their scale factors from MyCanvasView's
 * static fields, which its constructor sets from the display. The canvas reads visibility, alpha
 * and the rotation state when drawing, and calls onClick and onClickPosition to reach the stored
 * listeners.
 */
package com.dorvitia.tool.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

/**
 * 图片按钮
 */
public class MyImageButton implements ObjectInterface{

	public ClickListn cl;
	public ClickPositionListener cpl;
	
	/**
	 * Alpha from 0 to 255, applied by the canvas when drawing; changing it needs no rectangle
	 * update.
	 */
	public int alpha = 255;
	/**
	 * x and y are design units, which flushRect converts to screen pixels.
	 */
	public float x;
	public float y;
	/**
	 * Bounds in screen pixels, used for hit tests and as the draw position.
	 */
	public RectF btrect;
	public Bitmap bitmap;
	public Context context;
	float scale;
	boolean visiable = true;
	/**
	 * Rotation in degrees, advanced by the canvas while isXZ is set.
	 */
	public int angle;
	boolean isXZ;
	float min;
	
	float screenWidth;
	float screenHeight;
	
	
	
	/**
	 * Unlike the constructors, this scales evenly by scale, not by scalew and scaleh.
	 */
	public void changeImage(Bitmap bm){
		bitmap = bm;
		bitmap = ImageUtil.imgMatixBili(bitmap, scale);
		flushRect();
	}
	
	
	@Override
	public void setPositionX(int x){
		this.x=x;
		flushRect();
	}
	
	@Override
	public void setPositionY(int y){
		this.y=y;
		flushRect();
	}
	
	public void setXZ(){
		isXZ=true;
	}
		
	@Override
	public void setPosition(int x,int y){
		this.x=x;
		this.y=y;
		flushRect();
	}
	
	public void setPosition(Positon positon){
		this.x=positon.x;
		this.y=positon.y;
		flushRect();
	}
	
	public void setAlpha(int alpha){
		this.alpha=alpha;
	}
	
	public void stapXZ(){
		
		isXZ=false;
		
	}
	
	public void changeImage(String fileName){
		
		bitmap = ImageUtil.getImageFromAssetsFile(context, fileName);
		bitmap = ImageUtil.imgMatixBili(bitmap,scale);
		flushRect();
	}
	
	public Positon getPositon(){
		
		return new Positon(x, y);
		
	}
	
	/**
	 * Scales the current bitmap again, so repeated calls compound.
	 */
	public void setScalse(float scale){
		bitmap = ImageUtil.imgMatixBili(bitmap,scale,scale);
		flushRect();
	}
	
	
	public void setScalse(float w,float h){
		bitmap = ImageUtil.imgMatixBili(bitmap,w,h);
		flushRect();
	}
	
	/**
	 * Stretches the bitmap to the full screen size; the rectangle still starts at the scaled
	 * position, so the screen is covered only when x and y are 0.
	 */
	public void setFullScreen(){
		bitmap = ImageUtil.imgMatix(bitmap,screenWidth,screenHeight);
		flushRect();
	}
	
	@Override
	public void addTo(View view) {
		((MyCanvasView) view).addImageButton(this);
	}
	
	public MyImageButton(Context context,String fileName,float x,float y){
		
		this.context=context;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		
		this.x=x;
		this.y=y;
		scale = MyCanvasView.scale;
		bitmap=ImageUtil.getImageFromAssetsFile(context, fileName); 
		float scalew = MyCanvasView.scalew;
		float scaleh = MyCanvasView.scaleh;
		// The asset is stretched on each axis: a 100x40 image with factors 2.4 and 2.25 becomes
		// 240x90.
		bitmap = ImageUtil.imgMatixBili(bitmap,scalew,scaleh);
		flushRect();
		
	}
	
	

	public MyImageButton(Context context,Bitmap bitmap,float x,float y){
		
		this.context=context;
		this.bitmap=bitmap;
		this.x=x;
		this.y=y;

		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		scale = MyCanvasView.scale;
		float scalew = MyCanvasView.scalew;
		float scaleh = MyCanvasView.scaleh;
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap,scalew,scaleh);
		flushRect();
		
	}
	
	
	public MyImageButton(Context context,Bitmap bitmap,float x,float y,boolean isbili){
		
		this.context=context;
		this.bitmap=bitmap;
		this.x=x;
		this.y=y;

		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		scale = MyCanvasView.scale;
		float sx=scale;
		float sy=scale;
		// With isbili the bitmap is stretched on each axis like the other constructors; otherwise
		// it keeps its aspect ratio by using the uniform scale.
		if (isbili) {
			sx = MyCanvasView.scalew;
			sy = MyCanvasView.scaleh;	
		}
			
		this.bitmap = ImageUtil.imgMatixBili(this.bitmap,sx,sy);
		flushRect();
		
	}
	
	
	/**
	 * Example: x 100, y 50, scalew 2.4, scaleh 2.25 and a 120x90 bitmap give the rectangle (240,
	 * 112.5, 360, 202.5). The factors are read live from MyCanvasView, while scale was copied at
	 * construction.
	 */
	public void flushRect(){
		btrect = new RectF(x*MyCanvasView.scalew
				, y*MyCanvasView.scaleh, x*MyCanvasView.scalew+bitmap.getWidth(),y*MyCanvasView.scaleh+bitmap.getHeight());
	}
	
	@Override
	public void setOnClickListen(ClickListn listen) {
		this.cl=listen;
	}
	
	public void setOnClickPositionListener(ClickPositionListener listen) {
		this.cpl=listen;
	}
	
	public boolean isVisiable() {
		return visiable;
	}
	
	public void setVisiable(boolean isLive) {
		this.visiable=isLive;
	}
	
	public void onClick(){
		
		if (!(cl==null)) {
			cl.onclick();
		}
		
	}

	public void onClickPosition(int x,int y) {

		if (!(cpl==null)) {
			cpl.onClick(x, y);
		}
	}

}
