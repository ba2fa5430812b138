/*
 * Wraps IronSource interstitials for the game's AdsCallback. load() keeps at most one request
 * outstanding, and show() either plays a ready ad under a placement name or starts a load instead.
 * The SDK callbacks report the opening and the closing. Each close or show failure reports the
 * remembered placement and then requests the next ad at once.
 */
package com.weldanix.sdk.ads.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.weldanix.sdk.ads.common.AdsCallback;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class IronsourceInterstitial implements InterstitialListener {
    private AdsCallback _adsCallback;
    private String _placement;
    private boolean _isLoading;

    IronsourceInterstitial(AdsCallback cb) {
        this._adsCallback = cb;
        this._placement = "";
        this._isLoading = false;
    }

    /**
     * _isLoading blocks stacked requests until onInterstitialAdReady or onInterstitialAdLoadFailed
     * clears it.
     */
    public void load() {
        if (_isLoading)
            return;

        _isLoading = true;
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            IronSource.loadInterstitial();
        });
    }

    public void show(String name) {
        // A show request with nothing ready is not queued; it only starts a load, and the caller
        // must ask again later.
        if (!isReady())
            load();
        else {
            _placement = name;
            UnityPlayer.currentActivity.runOnUiThread(() -> {
                IronSource.showInterstitial(name);
            });
        }
    }

    public boolean isReady() {
        return IronSource.isInterstitialReady();
    }

    @Override
    public void onInterstitialAdReady() {
        _isLoading = false;

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        _isLoading = false;

    }

    @Override
    public void onInterstitialAdOpened() {
        _adsCallback.onAdShow();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // Reports a JSON object with keys Placement, Status (fail here, succ on close) and
        // Mediation, then clears the placement so a report without a preceding show() carries an
        // empty one.
        Map<String, Object> sendInfo = new HashMap<>();
        sendInfo.put("Placement", _placement);
        sendInfo.put("Status", "fail");
        sendInfo.put("Mediation", "Ironsource");
        _placement = "";
        _adsCallback.onAdClose(new JSONObject(sendInfo).toString());
        load();

    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
        Map<String, Object> sendInfo = new HashMap<>();
        sendInfo.put("Placement", _placement);
        sendInfo.put("Status", "succ");
        sendInfo.put("Mediation", "Ironsource");
        _placement = "";
        _adsCallback.onAdClose(new JSONObject(sendInfo).toString());
        load();
    }
}
