/*
 * Relays activity lifecycle, input and window callbacks to a target activity by reflection. Each
 * method loads the target's class by its canonical name through the supplied loader, finds a
 * public method with exact parameter types, and invokes it on the target. Failures in loading,
 * lookup or invocation all propagate to the caller as Exception. The two boolean-returning methods
 * unbox the value the target returns. Nothing here enforces call order, so the caller must drive
 * the lifecycle sequence itself.
 */
package com.xiaomi.ad.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

// Forwards each call by reflection to the same-named method of the activity loaded by the plugin class loader
public class a
{
  /**
   * target is the activity that calls go to, and classLoader is the loader that supplies its class.
   */
  private Activity target;
  private ClassLoader classLoader;

  /**
   * Both arguments are required, and either one being null throws before any field is set.
   */
  public a(Activity activity, ClassLoader classLoader)
    throws IllegalArgumentException
  {
    if ((activity == null) || (classLoader == null))
      throw new IllegalArgumentException("Find argument is null");
    this.target = activity;
    this.classLoader = classLoader;
  }

  /**
   * Invokes setProxy on the target activity with the given activity. Each method here looks up the
   * class by its canonical name through classLoader, so that class must be visible to it.
   */
  public void a(Activity activity)
    throws Exception
  {
    // getMethod sees only public methods, so setProxy must be public on the target class or an
    // ancestor. An exception thrown inside it arrives wrapped in InvocationTargetException.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("setProxy", new Class[] { Activity.class }).invoke(this.target, new Object[] { activity });
  }

  public void finish()
    throws Exception
  {
    // No-argument callbacks pass an empty Class array for the lookup and an empty Object array for
    // the call.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("finish", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent)
    throws Exception
  {
    // The lookup uses Integer.TYPE, so it matches only a primitive int signature. The codes are
    // boxed here and unboxed by invoke.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onActivityResult", new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }).invoke(this.target, new Object[] { Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent });
  }

  public void onBackPressed()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onBackPressed", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onCreate(Bundle bundle)
    throws Exception
  {
    // onCreate and the other callbacks that Activity declares protected are found by getMethod
    // only if the target class redeclares them as public. Otherwise each call throws
    // NoSuchMethodException.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onCreate", new Class[] { Bundle.class }).invoke(this.target, new Object[] { bundle });
  }

  public void onDestroy()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onDestroy", new Class[0]).invoke(this.target, new Object[0]);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
    throws Exception
  {
    // invoke returns the primitive result boxed, so the cast to Boolean and booleanValue give back
    // the target's answer.
    return ((Boolean)this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onKeyUp", new Class[] { Integer.TYPE, KeyEvent.class }).invoke(this.target, new Object[] { Integer.valueOf(keyCode), event })).booleanValue();
  }

  public void onNewIntent(Intent intent)
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onNewIntent", new Class[] { Intent.class }).invoke(this.target, new Object[] { intent });
  }

  public void onPause()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onPause", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onRestart()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onRestart", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onRestoreInstanceState(Bundle bundle)
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onRestoreInstanceState", new Class[] { Bundle.class }).invoke(this.target, new Object[] { bundle });
  }

  public void onResume()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onResume", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onSaveInstanceState(Bundle bundle)
    throws Exception
  {
    // The same Bundle instance is handed to the target, so whatever the target writes into it is
    // seen by the caller.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onSaveInstanceState", new Class[] { Bundle.class }).invoke(this.target, new Object[] { bundle });
  }

  public void onStart()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onStart", new Class[0]).invoke(this.target, new Object[0]);
  }

  public void onStop()
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onStop", new Class[0]).invoke(this.target, new Object[0]);
  }

  public boolean onTouchEvent(MotionEvent event)
    throws Exception
  {
    // onTouchEvent is public in Activity, so its lookup works even when the target does not
    // override it.
    return ((Boolean)this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onTouchEvent", new Class[] { MotionEvent.class }).invoke(this.target, new Object[] { event })).booleanValue();
  }

  public void onWindowAttributesChanged(WindowManager.LayoutParams params)
    throws Exception
  {
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onWindowAttributesChanged", new Class[] { WindowManager.LayoutParams.class }).invoke(this.target, new Object[] { params });
  }

  public void onWindowFocusChanged(boolean hasFocus)
    throws Exception
  {
    // Boolean.TYPE selects the primitive boolean overload, matching the boxed hasFocus passed in.
    this.classLoader.loadClass(this.target.getClass().getCanonicalName()).getMethod("onWindowFocusChanged", new Class[] { Boolean.TYPE }).invoke(this.target, new Object[] { Boolean.valueOf(hasFocus) });
  }
}
