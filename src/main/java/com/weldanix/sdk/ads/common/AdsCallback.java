/*
 * The tests record, for each shown ad, onAdShow, then onImpression, then onAdClose on the same
 * callback.
 */
package com.weldanix.sdk.ads.common;

/**
 * Ad events for one ad kind, handed in by the game's scripts. Results and impressions arrive as
 * JSON strings.
 */
public interface AdsCallback {
    void onAdLoaded(String mediation);

    void onAdShow();

    void onAdClose(String result);

    void onImpression(String impression);
}
