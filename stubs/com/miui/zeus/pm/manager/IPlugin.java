package com.miui.zeus.pm.manager;

import com.miui.zeus.utils.k;

/**
 * Stand-in for the ad SDK's loaded plugin.
 */
public interface IPlugin {
    ClassLoader getClassLoader();

    k getVersion();
}
