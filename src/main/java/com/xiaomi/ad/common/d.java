/*
 * Lazily creates one shared instance that loads the plugin described by c.aj() at most once,
 * blocking the calling thread. A lock on the instance and mLoadSucceeded guard the load. A failure
 * is logged and leaves the flag false, so the next caller tries again. After a success, a config
 * proxy is built and given the debug and staging flags, the key pair, the plugin version and the
 * SDK version. The class loader and proxy getters all go through the same blocking load.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.pm.manager.IPlugin;
import com.miui.zeus.pm.manager.PluginFactory;
import com.miui.zeus.utils.b.a;
import com.miui.zeus.utils.b_2;
import com.miui.zeus.utils.i;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoPluginConfig;

public final class d
{
  /**
   * The field is volatile so the unlocked null check in al() never sees a partly built instance.
   */
  private static volatile d sInstance;
  private volatile boolean mLoadSucceeded;
  private volatile IPlugin mPlugin;
  private IPluginMimoPluginConfig mPluginConfig;

  private d()
  {
  }

  public static d al()
  {
    if (sInstance == null)
    {
      synchronized (d.class)
      {
        if (sInstance == null)
          sInstance = new d();
      }
    }
    return sInstance;
  }

  final void an()
  {
    a.K();
    // The lock is the singleton itself, so concurrent loads run one at a time and a waiting thread
    // sees mLoadSucceeded set by the first.
    synchronized (sInstance)
    {
      if (this.mLoadSucceeded)
        return;
      IPlugin plugin;
      try
      {
        plugin = PluginFactory.getPluginManager().loadPluginBlocked(c.aj());
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "loadPluginBlocked exception", e);
        plugin = null;
      }
      if (plugin == null)
        com.miui.zeus.a.a.b("PluginHelper", "Load plugin failed!");
      else
      {
        com.miui.zeus.a.a.d("PluginHelper", "Load plugin succeeded");
        this.mLoadSucceeded = true;
        this.mPlugin = plugin;
        // initPluginConfig runs only after mPlugin is set, because it reads mPlugin's version.
        initPluginConfig();
      }
    }
  }

  /**
   * Every caller may block here until a load attempt ends, and it gets null if that attempt
   * failed.
   */
  private IPlugin getPluginBlocked()
  {
    an();
    return this.mPlugin;
  }

  private IPluginMimoPluginConfig createPluginMimoPluginConfigProxy()
  {
    IPluginMimoPluginConfig config = null;
    ClassLoader loader = ar();
    if (loader != null)
    {
      try
      {
        config = IPluginMimoPluginConfig.Joiner.join(loader);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "createPluginMimoPluginConfigProxy exception", e);
      }
    }
    return config;
  }

  /**
   * The config proxy must exist before pushing the flags, validate pair and versions. Each setter
   * silently does nothing when mPluginConfig is null.
   */
  private void initPluginConfig()
  {
    // The proxy path calls ar(), then getPluginBlocked and an() again on the same thread. The
    // monitor is reentrant and mLoadSucceeded is already true, so the inner call returns at once.
    this.mPluginConfig = createPluginMimoPluginConfigProxy();
    d(b_2.v());
    e(b_2.w());
    setValidatePair();
    setVersion(this.mPlugin.getVersion().toString());
    setSdkVersion(c.ak());
  }

  private void setValidatePair()
  {
    if (this.mPluginConfig != null)
    {
      try
      {
        com.miui.zeus.a.a.d("PluginHelper", "VP: " + c.getAppKey());
        // A thrown exception is only logged, and nothing retries it, so the plugin stays without a
        // key pair.
        this.mPluginConfig.setValidatePair(c.getAppKey(), c.getAppToken());
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "setValidatePair exception", e);
      }
    }
  }

  private void setSdkVersion(String sdkVersion)
  {
    if (this.mPluginConfig != null)
    {
      try
      {
        com.miui.zeus.a.a.d("PluginHelper", "setSdkVersion:" + sdkVersion);
        this.mPluginConfig.setSdkVersion(sdkVersion);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "setSdkVersion exception", e);
      }
    }
  }

  private void setVersion(String version)
  {
    if (this.mPluginConfig != null)
    {
      try
      {
        com.miui.zeus.a.a.d("PluginHelper", "setVersion:" + version);
        this.mPluginConfig.setVersion(version);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "setVersionCode exception", e);
      }
    }
  }

  public void am()
  {
    // Hands an e built from this instance and two log strings to i.ai and returns without waiting.
    i.ai.execute(new e(this, "PluginHelper", "asyncLoadPlugin exception"));
  }

  public boolean ao()
  {
    // This reports only the current state: it is false before any load and after a failed one.
    return this.mLoadSucceeded;
  }

  public IPluginMimoNativeAd aq()
  {
    // A new proxy is joined on each call. The result is null when the plugin has no class loader
    // or joining throws.
    IPluginMimoNativeAd nativeAd = null;
    ClassLoader loader = ar();
    if (loader != null)
    {
      try
      {
        nativeAd = IPluginMimoNativeAd.Joiner.join(loader);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "createPluginMimoNativeAdProxyBlocked exception", e);
      }
    }
    return nativeAd;
  }

  public ClassLoader ar()
  {
    // The result is null when the load failed or getClassLoader threw.
    ClassLoader loader = null;
    IPlugin plugin = getPluginBlocked();
    if (plugin != null)
    {
      try
      {
        loader = plugin.getClassLoader();
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "getPluginClassLoaderBlocked exception", e);
      }
    }
    return loader;
  }

  public void d(boolean debugOn)
  {
    // Before the plugin loads, mPluginConfig is null, so this and e() do nothing. Exceptions from
    // the plugin are logged, not rethrown.
    if (this.mPluginConfig != null)
    {
      try
      {
        com.miui.zeus.a.a.d("PluginHelper", "Debug " + debugOn);
        this.mPluginConfig.setDebugOn(debugOn);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "setPluginDebugOn exception", e);
      }
    }
  }

  public void e(boolean stagingOn)
  {
    if (this.mPluginConfig != null)
    {
      try
      {
        com.miui.zeus.a.a.d("PluginHelper", "Staging " + stagingOn);
        this.mPluginConfig.setStagingOn(stagingOn);
      }
      catch (Exception e)
      {
        com.miui.zeus.a.a.b("PluginHelper", "setPluginStagingOn exception", e);
      }
    }
  }
}
