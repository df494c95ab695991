package com.miui.zeus.pm.manager;

import com.miui.zeus.utils.k;

/**
 * Stand-in for the ad SDK's plugin manager. There is no update server here, so the plugin that
 * loads is the one inside the app: the SDK's own class loader, at the version that info names.
 */
public final class PluginFactory {
    private static final PluginFactory manager = new PluginFactory();

    public static PluginFactory getPluginManager() {
        return manager;
    }

    public IPlugin loadPluginBlocked(final PluginUpdaterInfo info) {
        return new IPlugin() {
            @Override
            public ClassLoader getClassLoader() {
                return PluginFactory.class.getClassLoader();
            }

            @Override
            public k getVersion() {
                return info.version;
            }
        };
    }
}
