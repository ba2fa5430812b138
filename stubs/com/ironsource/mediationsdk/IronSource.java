// Stand-in for the IronSource mediation SDK, an ad service not served here. It serves no real ads:
// each call answers at once, on the caller's thread, with the listener events that a served or
// failed ad gives, save a banner load, which answers on the main thread's next turn, as a network
// load would. A unit serves only after init names it; a listener never set is not called.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER
    }

    private static final Set<AD_UNIT> _units = EnumSet.noneOf(AD_UNIT.class);
    private static final List<ImpressionDataListener> _impressionListeners = new ArrayList<>();
    private static RewardedVideoListener _rewardedVideoListener;
    private static InterstitialListener _interstitialListener;
    private static boolean _interstitialReady;

    /**
     * Ignores the activity and app key and only records the units, unlike IronSource, whose init
     * starts the SDK with that key.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Collections.addAll(_units, adUnits);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        _rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        _interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        _impressionListeners.add(listener);
    }

    public static void loadInterstitial() {
        _interstitialReady = _units.contains(AD_UNIT.INTERSTITIAL);
        if (_interstitialListener == null)
            return;
        if (_interstitialReady)
            _interstitialListener.onInterstitialAdReady();
        else
            _interstitialListener.onInterstitialAdLoadFailed(notInitialised(AD_UNIT.INTERSTITIAL));
    }

    public static boolean isInterstitialReady() {
        return _interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = _interstitialListener;
        if (!_interstitialReady) {
            if (listener != null)
                listener.onInterstitialAdShowFailed(new IronSourceError("No interstitial is ready"));
            return;
        }
        _interstitialReady = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        }
        impression("interstitial", placementName);
        if (listener != null)
            listener.onInterstitialAdClosed();
    }

    /**
     * True whenever init named the unit, unlike IronSource, where it tracks whether a video has
     * loaded.
     */
    public static boolean isRewardedVideoAvailable() {
        return _units.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = _rewardedVideoListener;
        if (!isRewardedVideoAvailable()) {
            if (listener != null)
                listener.onRewardedVideoAdShowFailed(notInitialised(AD_UNIT.REWARDED_VIDEO));
            return;
        }
        if (listener != null)
            listener.onRewardedVideoAdOpened();
        impression("rewarded_video", placementName);
        if (listener != null) {
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener listener = banner._bannerListener;
            if (!_units.contains(AD_UNIT.BANNER)) {
                if (listener != null)
                    listener.onBannerAdLoadFailed(notInitialised(AD_UNIT.BANNER));
                return;
            }
            if (listener != null)
                listener.onBannerAdLoaded();
            impression("banner", null);
        });
    }

    /**
     * Does nothing here, unlike IronSource, which destroys the banner.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    /**
     * Empty here, while IronSource uses these calls to track the activity.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static void impression(String adUnit, String placementName) {
        ImpressionData data = new ImpressionData(adUnit, placementName);
        for (ImpressionDataListener listener : new ArrayList<>(_impressionListeners))
            listener.onImpressionSuccess(data);
    }

    private static IronSourceError notInitialised(AD_UNIT adUnit) {
        return new IronSourceError(adUnit + " was not initialised");
    }
}
