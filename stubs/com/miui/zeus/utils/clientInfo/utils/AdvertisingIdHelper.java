package com.miui.zeus.utils.clientInfo.utils;

/**
 * Stand-in for the ad SDK's advertising id, which only Google's services give: it is empty here.
 */
public final class AdvertisingIdHelper {
    private static final AdvertisingIdHelper instance = new AdvertisingIdHelper();

    public static AdvertisingIdHelper getInstance() {
        return instance;
    }

    public String getAdvertisingId() {
        return "";
    }
}
