package com.xiaomi.ad.common;

import android.content.Context;

import com.miui.zeus.logging.Logger;

/**
 * Stand-in for an ad SDK part that c.a starts first. Nothing else of it is known, so it only logs
 * that it started.
 */
final class a_2 {
    private static a_2 instance;
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    static synchronized a_2 H(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    void ai() {
        Logger.info("a_2", "started for " + context);
    }
}
