/*
 * Dialog that hosts a LiBao view sized to the full screen. showView shows it only when
 * AppActivity.dialogOff is true. LiBao sets that flag to false when it is built in onCreate and
 * back to true in its dismiss, so only one such dialog is open at a time. The context field is
 * static and holds the context of the dialog built last.
 */
package com.my.libao;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2dx.cpp.AppActivity;

public class dialogLibao extends Dialog implements DialogInterface.OnDismissListener {
  static Context context;
  int type;
  public dialogLibao(Context context,int type) {
     super(context);
      this.context = context;
      this.type=type;
      setOnDismissListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	
   //屏幕大小 
  	  Window window = getWindow();
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // requestFeature must run before setContentView, which happens at the end of this method.
      window.requestFeature(Window.FEATURE_NO_TITLE);
      // Fully transparent, so no default dialog frame shows behind the view.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));          
      WindowManager.LayoutParams lp = window.getAttributes();
      // Clearing the decor padding lets the content reach the window edges.
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.setGravity(Gravity.CENTER);
      final WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      final DisplayMetrics dm = new DisplayMetrics();
      m.getDefaultDisplay().getMetrics(dm);// 获取屏幕分辨率
      int screenWidth = dm.widthPixels;
      int screenHeight = dm.heightPixels;
      lp.x = 0;
      lp.y = 0;
      // The layout params are set to the display's pixel width and height, with no offset from the
      // centre.
      lp.height = screenHeight;
      lp.width = screenWidth;       
        // The view, and with it the pause of the native side, is created only when the dialog is
        // first shown.
        setContentView(new LiBao(context,this,type));      
    }

	@Override
	public void onDismiss(DialogInterface arg0) {
		System.out.println("关闭了dialog");
	}
	
	public void showView() {
		// Making the dialog non-cancelable means the back key and outside touches cannot close it.
		// Only LiBao's buttons and ad callbacks close it.
		setCancelable(false);
		if(AppActivity.dialogOff) {
			  show();
		  }else {
			 System.out.println("上一个弹窗未关闭，不弹出窗口！");
		  }
	}
}
