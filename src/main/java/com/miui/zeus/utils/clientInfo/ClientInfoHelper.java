/*
 * Builds three JSON objects for callers to send with requests: device details, user and network
 * details, and the name and version of an app package. Each builder fills a new JSONObject. If any
 * put or lookup throws, the exception is logged and the partly filled object is returned, so the
 * fields after the failing one are missing rather than the call failing. The user-info builder
 * chooses which identifiers to include from the region flags in SystemInfoUtils. The methods share
 * no state, so they can be called in any order.
 */
package com.miui.zeus.utils.clientInfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.miui.zeus.logging.Logger;
import com.miui.zeus.utils.SystemInfoUtils;
import com.miui.zeus.utils.TriggerIdProvider;
import com.miui.zeus.utils.clientInfo.utils.AdvertisingIdHelper;
import com.miui.zeus.utils.device.DeviceUtils;
import com.miui.zeus.utils.network.NetworkUtils;

import java.util.Locale;

import org.json.JSONObject;

public final class ClientInfoHelper {
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("screenWidth", DeviceUtils.getScreenWidth(context));
            deviceInfo.put("screenHeight", DeviceUtils.getScreenHeight(context));
            // The cast truncates a fractional density, so 2.75 is sent as 2.
            deviceInfo.put("screenDensity", (int) DeviceUtils.getScreenDensity(context));
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("androidVersion", DeviceUtils.getAndroidVersion(context));
            deviceInfo.put("miuiVersion", DeviceUtils.getMiuiVersion());
            deviceInfo.put("miuiVersionName", DeviceUtils.getMiuiVersionName());
            deviceInfo.put("bc", SystemInfoUtils.getBc());
            deviceInfo.put("make", Build.MANUFACTURER.toLowerCase(Locale.US));
            deviceInfo.put("isInter", SystemInfoUtils.isInternational());
            deviceInfo.put("os", "android");
        } catch (Exception e) {
            Logger.error("ClientInfoHelper", "buildDeviceInfo exception", e);
        }
        return deviceInfo;
    }

    public static JSONObject buildCommonUserInfo(Context context) {
        JSONObject clientUserInfo = new JSONObject();
        try {
            clientUserInfo.put("locale", DeviceUtils.getLocale());
            clientUserInfo.put("language", DeviceUtils.getLanguage());
            clientUserInfo.put("country", DeviceUtils.getCountry());
            clientUserInfo.put("customization", DeviceUtils.getCustomization());
            clientUserInfo.put("networkType", NetworkUtils.getNetworkType(context));
            clientUserInfo.put("connectionType", NetworkUtils.getConnectionType(context));
            clientUserInfo.put("ua", DeviceUtils.getUserAgent());
            clientUserInfo.put("serviceProvider", NetworkUtils.getServiceProvider(context));
            clientUserInfo.put("triggerId", TriggerIdProvider.getTriggerId());
            // The EU check comes before the international check, so an EU device follows only the
            // first branch. It gets a gaid only when personalized ads are enabled, and otherwise
            // gets no identifier at all.
            if (SystemInfoUtils.isEuRegion()) {
                Logger.info("ClientInfoHelper", "Is in EU region");
                if (SystemInfoUtils.isPersonalizedAdEnabled(context)) {
                    Logger.info("ClientInfoHelper", "Open personalizedAdEnabled");
                    clientUserInfo.put("gaid", AdvertisingIdHelper.getInstance().getAdvertisingId());
                }
            } else if (SystemInfoUtils.isInternational()) {
                // A non-EU international device always gets the gaid and none of the hardware
                // identifiers.
                clientUserInfo.put("gaid", AdvertisingIdHelper.getInstance().getAdvertisingId());
            } else {
                // Only devices that are neither EU nor international reach this branch, and they
                // get imei, mac, aaid, androidId and ip but no gaid.
                clientUserInfo.put("imei", DeviceUtils.getImei(context));
                clientUserInfo.put("mac", DeviceUtils.getMacAddress(context));
                clientUserInfo.put("aaid", SystemInfoUtils.getAaid(context));
                clientUserInfo.put("androidId", DeviceUtils.getAndroidId(context));
                clientUserInfo.put("ip", NetworkUtils.getIpAddress());
            }
        } catch (Exception e) {
            Logger.error("ClientInfoHelper", "buildCommonUserInfo exception", e);
        }
        return clientUserInfo;
    }

    public static JSONObject buildCurrentApplicationInfo(Context context) {
        // A null context gives null, not an empty object, so callers must check for it.
        if (context == null) {
            return null;
        }

        return buildApplicationInfo(context, context.getPackageName());
    }

    public static JSONObject buildApplicationInfo(Context context, String pkg) {
        // A null context or a null or empty package name gives null. Otherwise a lookup failure
        // still returns an object holding whatever fields were already put.
        if (context == null || TextUtils.isEmpty(pkg)) {
            return null;
        }
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("platform", DeviceUtils.getPlatform());
            appInfo.put("packageName", pkg);
            appInfo.put("version", DeviceUtils.getPackageVersion(context, pkg));
        } catch (Exception e) {
            Logger.error("ClientInfoHelper", "buildCommonApplicationInfo exception", e);
        }
        return appInfo;
    }
}
