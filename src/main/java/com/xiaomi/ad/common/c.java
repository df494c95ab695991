/*
 * Holds static SDK settings: the app id, the key/token pair, the flags and a fixed version 2.1.1.
 * It also builds the plugin descriptor that d loads. a() stores the settings, runs a_2 and a
 * setup, and records the key pair. The debug and staging setters pass the flag to logging, to b_2
 * and to d's plugin config.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.a.a;
import com.miui.zeus.pm.manager.PluginUpdaterInfo;
import com.miui.zeus.utils.b_2;
import com.miui.zeus.utils.k;
import com.xiaomi.ad.api.JoinerAPIConfig;

public final class c
{
  private static final k VERSION = new k(2, 1, 1);
  private static String sAppId;
  private static String sAppKey;
  private static String sAppToken;
  public static boolean bh = false;
  public static boolean DEBUG = false;
  public static boolean bi = false;

  /**
   * The key pair must be stored before d loads the plugin. d pushes it to the plugin config only
   * once, right after a successful load.
   */
  public static void a(boolean isInit, String appId, String appKey, String appToken)
  {
    bi = isInit;
    sAppId = appId;
    a_2.H(b_2.getApplicationContext()).ai();
    a.a("mimo-sdk-");
    setValidatePair(appKey, appToken);
  }

  public static PluginUpdaterInfo aj()
  {
    return new PluginUpdaterInfo("mimo", VERSION, JoinerAPIConfig.API_VERSION, getUpdateUrl(), "mimo_update", "", "c14544e18450a763c7f009cc9b892ad7", false);
  }

  public static String ak()
  {
    return VERSION.toString();
  }

  public static String getAppKey()
  {
    return sAppKey;
  }

  public static String getAppToken()
  {
    return sAppToken;
  }

  /**
   * The endpoint is picked by b_2.w(), the same value d pushes to the plugin as its staging flag.
   */
  private static String getUpdateUrl()
  {
    if (b_2.w())
      return "https://test.zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
    return "https://zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
  }

  public static void setDebugOn(boolean debugOn)
  {
    a.setDebugOn(debugOn);
    b_2.setDebugOn(debugOn);
    // d.al().d changes nothing until the plugin config proxy exists.
    d.al().d(debugOn);
  }

  public static void setStagingOn(boolean stagingOn)
  {
    b_2.setStagingOn(stagingOn);
    d.al().e(stagingOn);
  }

  private static void setValidatePair(String appKey, String appToken)
  {
    sAppKey = appKey;
    sAppToken = appToken;
  }
}
