package com.miui.zeus.utils.b;

import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad SDK's thread check before a blocking load: it warns when called on the main
 * thread.
 */
public final class a {
    public static void K() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("ThreadCheck", "Blocking call on the main thread");
        }
    }
}
