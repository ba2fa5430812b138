/*
 * IronsourceSDK implements it; initalize takes a JSON config, which needs an AppID for any ad to
 * serve, plus one AdsCallback per ad kind.
 */
package com.weldanix.sdk.ads.common;

/**
 * The ads calls that the game's scripts make, whichever mediation serves them.
 */
public interface IAdvertising {
    void initalize(String config, AdsCallback rewardAds, AdsCallback interstitialAds, AdsCallback bannerAds);

    void showRewardAds(String name);

    boolean isReadyRewardAd();

    void showInterstitialAds(String name);

    boolean isReadyInterstitial();

    void showBanner();

    void hideBanner();
}
