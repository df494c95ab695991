package com.miui.zeus.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the ad SDK's system information. The region comes from the device's locale: a
 * country other than CN is international, and the EU's countries are the EU region. MIUI's bc and
 * AAID and the personalised-ad setting are absent here, so they come back empty or false.
 */
public final class SystemInfoUtils {
    private static final List<String> EU = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK");

    public static String getBc() {
        return "";
    }

    public static boolean isInternational() {
        return !"CN".equals(Locale.getDefault().getCountry());
    }

    public static boolean isEuRegion() {
        return EU.contains(Locale.getDefault().getCountry());
    }

    public static boolean isPersonalizedAdEnabled(Context context) {
        return false;
    }

    public static String getAaid(Context context) {
        return "";
    }
}
