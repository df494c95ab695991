/*
 * Plugin keeps each value in a static field, so all its instances share one set of values and each
 * setter call overwrites the previous value.
 */
package com.xiaomi.ad.api;

/**
 * Stand-in for the ad plugin's config interface. Joiner loads the plugin's implementation through
 * the plugin's class loader; the stand-in plugin keeps what it is set.
 */
public interface IPluginMimoPluginConfig {
    void setValidatePair(String appKey, String appToken);

    void setSdkVersion(String sdkVersion);

    void setVersion(String version);

    void setDebugOn(boolean debugOn);

    void setStagingOn(boolean stagingOn);

    final class Joiner {
        public static IPluginMimoPluginConfig join(ClassLoader loader) throws Exception {
            return (IPluginMimoPluginConfig) loader.loadClass(Plugin.class.getName()).newInstance();
        }
    }

    final class Plugin implements IPluginMimoPluginConfig {
        public static String appKey;
        public static String appToken;
        public static String sdkVersion;
        public static String version;
        public static boolean debugOn;
        public static boolean stagingOn;

        @Override
        public void setValidatePair(String key, String token) {
            appKey = key;
            appToken = token;
        }

        @Override
        public void setSdkVersion(String value) {
            sdkVersion = value;
        }

        @Override
        public void setVersion(String value) {
            version = value;
        }

        @Override
        public void setDebugOn(boolean on) {
            debugOn = on;
        }

        @Override
        public void setStagingOn(boolean on) {
            stagingOn = on;
        }
    }
}
