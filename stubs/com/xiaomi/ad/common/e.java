package com.xiaomi.ad.common;

/**
 * Stand-in for the ad SDK's background load task: it runs d.an() and logs any exception with the
 * given tag and message.
 */
final class e implements Runnable {
    private final d helper;
    private final String tag;
    private final String msg;

    e(d helper, String tag, String msg) {
        this.helper = helper;
        this.tag = tag;
        this.msg = msg;
    }

    @Override
    public void run() {
        try {
            helper.an();
        } catch (Exception ex) {
            com.miui.zeus.a.a.b(tag, msg, ex);
        }
    }
}
