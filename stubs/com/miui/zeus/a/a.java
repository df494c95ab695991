package com.miui.zeus.a;

import com.miui.zeus.logging.Logger;

/**
 * Stand-in for the ad SDK's tagged logger that c and d use: the tag gets the prefix, and debug
 * lines are written only with debug on.
 */
public final class a {
    private static String prefix = "";
    private static boolean debugOn = false;

    public static void a(String tagPrefix) {
        prefix = tagPrefix;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void d(String tag, String msg) {
        if (debugOn) {
            Logger.debug(prefix + tag, msg);
        }
    }

    public static void b(String tag, String msg) {
        Logger.error(prefix + tag, msg);
    }

    public static void b(String tag, String msg, Throwable throwable) {
        Logger.error(prefix + tag, msg, throwable);
    }
}
