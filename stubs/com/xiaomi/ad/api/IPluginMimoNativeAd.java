package com.xiaomi.ad.api;

/**
 * Stand-in for the ad plugin's native ad interface. Joiner loads the plugin's implementation
 * through the plugin's class loader.
 */
public interface IPluginMimoNativeAd {
    final class Joiner {
        public static IPluginMimoNativeAd join(ClassLoader loader) throws Exception {
            return (IPluginMimoNativeAd) loader.loadClass(Plugin.class.getName()).newInstance();
        }
    }

    final class Plugin implements IPluginMimoNativeAd {
    }
}
