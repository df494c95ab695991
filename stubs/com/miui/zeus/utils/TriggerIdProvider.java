package com.miui.zeus.utils;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's trigger ids: a new one for each call.
 */
public final class TriggerIdProvider {
    public static String getTriggerId() {
        return UUID.randomUUID().toString();
    }
}
