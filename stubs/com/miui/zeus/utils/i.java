package com.miui.zeus.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's executors: ai runs background work.
 */
public final class i {
    public static final Executor ai = Executors.newCachedThreadPool();
}
