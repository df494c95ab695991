/*
 * Each value is read afresh on every call; getAndroidVersion ignores its context, getUserAgent
 * gives empty when http.agent is unset, and getPackageVersion throws NameNotFoundException for a
 * package that is not installed.
 */
package com.miui.zeus.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Stand-in for the ad SDK's device information, read from the Android APIs. MIUI's versions and
 * customization are absent here, and Android withholds the IMEI and MAC address from apps, so
 * those come back empty.
 */
public final class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getAndroidVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getMiuiVersion() {
        return "";
    }

    public static String getMiuiVersionName() {
        return "";
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getCustomization() {
        return "";
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPlatform() {
        return "android";
    }

    public static int getPackageVersion(Context context, String pkg) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
    }
}
