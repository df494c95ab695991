package com.miui.zeus.utils;

/**
 * Stand-in for the ad SDK's version: three ints, written as "2.1.1".
 */
public final class k {
    private final int major;
    private final int minor;
    private final int patch;

    public k(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
