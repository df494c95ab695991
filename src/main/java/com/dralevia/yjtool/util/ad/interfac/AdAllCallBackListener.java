/*
 * Callbacks for an ad's lifecycle events; only a failure carries data, a reason string.
 */
package com.dralevia.yjtool.util.ad.interfac;

/**
 * 广告回调
 */
public interface AdAllCallBackListener {
	void onAdShow();

	void onAdReady();

	void onAdFailed(String reason);

	void onAdClose();

	void onAdClick();

	void onVideoPlayComplete();
}
