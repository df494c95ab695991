package com.xiaomi.ad.api;

/**
 * Stand-in for the ad SDK's API version.
 */
public final class JoinerAPIConfig {
    public static final int API_VERSION = 1;
}
