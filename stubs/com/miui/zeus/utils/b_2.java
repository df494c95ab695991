package com.miui.zeus.utils;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the ad SDK's global state: the process's Application and the debug and staging
 * flags.
 */
public final class b_2 {
    private static boolean debugOn = false;
    private static boolean stagingOn = false;

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static boolean v() {
        return debugOn;
    }

    public static void setStagingOn(boolean on) {
        stagingOn = on;
    }

    public static boolean w() {
        return stagingOn;
    }
}
