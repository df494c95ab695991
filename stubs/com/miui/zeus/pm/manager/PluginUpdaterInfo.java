package com.miui.zeus.pm.manager;

import com.miui.zeus.utils.k;

/**
 * Stand-in for the ad SDK's plugin update info: it keeps the values that c.aj passes.
 */
public final class PluginUpdaterInfo {
    public final String name;
    public final k version;
    public final int apiVersion;
    public final String updateUrl;
    public final String storeName;
    public final String extra;
    public final String md5;
    public final boolean flag;

    public PluginUpdaterInfo(String name, k version, int apiVersion, String updateUrl, String storeName, String extra, String md5, boolean flag) {
        this.name = name;
        this.version = version;
        this.apiVersion = apiVersion;
        this.updateUrl = updateUrl;
        this.storeName = storeName;
        this.extra = extra;
        this.md5 = md5;
        this.flag = flag;
    }
}
