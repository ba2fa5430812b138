/*
 * Adapts the IronSource SDK to the IAdvertising interface used by the game. initalize() builds the
 * three ad-unit wrappers, reads the app key from the JSON config and starts IronSource for
 * rewarded video, interstitial and banner. It then wires the listeners, preloads the banner and
 * interstitial, and registers for activity lifecycle events. Show, hide and readiness calls
 * delegate to the wrappers and do nothing, or return false, before initialization. While the
 * activity is resumed a daemon timer retries interstitial loads; pausing cancels it.
 */
package com.weldanix.sdk.ads.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.weldanix.sdk.ads.common.AdsCallback;
import com.weldanix.sdk.ads.common.IAdvertising;
import com.weldanix.sdk.framework.ILifeCycle;
import com.weldanix.sdk.framework.LifeCycle;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class IronsourceSDK extends ILifeCycle implements IAdvertising {
    private static final String TAG = "IronsourceSDK";

    private IronsourceInterstitial _interstitialAds;
    private IronsourceRewardAds _rewardAds;
    private IronsourceBanner _banner;
    /**
     * Null while paused. A cancelled Timer cannot schedule again, so cancelTimer() drops it and
     * doTimer() builds a new one.
     */
    private Timer _repeatTimer;

    public IronsourceSDK() {
    }

    @Override
    public void initalize(String config, AdsCallback rewardAds, AdsCallback interstitialAds, AdsCallback bannerAds) {
        try {
            // The wrappers are built before the config is parsed, so they exist even if parsing
            // throws and IronSource is never started.
            _rewardAds = new IronsourceRewardAds(rewardAds);
            _interstitialAds = new IronsourceInterstitial(interstitialAds);
            _banner = new IronsourceBanner(bannerAds);
            JSONObject object = new JSONObject(config);
            // The config must be a JSON object holding an AppID string; otherwise JSONException
            // skips init, listeners, preload and lifecycle registration.
            String appKey = object.getString("AppID");

            IronSource.init(UnityPlayer.currentActivity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.init(UnityPlayer.currentActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.init(UnityPlayer.currentActivity, appKey, IronSource.AD_UNIT.BANNER);

            // The banner listener is set per view in IronsourceBanner, so only these two are
            // registered globally.
            IronSource.setRewardedVideoListener(_rewardAds);
            IronSource.setInterstitialListener(_interstitialAds);
            // Sends each impression, as JSON with the fields below, to the callback for its
            // ad-unit string; impressions for other units are dropped.
            IronSource.addImpressionDataListener(impressionData -> {
                Map<String, Object> sendInfo = new HashMap<>();
                if (impressionData == null)
                    return;
                sendInfo.put("AuctionId", impressionData.getAuctionId());
                sendInfo.put("AdUnit", impressionData.getAdUnit());
                sendInfo.put("Country", impressionData.getCountry());
                sendInfo.put("AB", impressionData.getAb());
                sendInfo.put("SegmentName", impressionData.getSegmentName());
                sendInfo.put("Placement", impressionData.getPlacement());
                sendInfo.put("AdNetwork", impressionData.getAdNetwork());
                sendInfo.put("InstanceName", impressionData.getInstanceName());
                sendInfo.put("InstanceId", impressionData.getInstanceId());
                sendInfo.put("Revenue", impressionData.getRevenue());
                sendInfo.put("Precision", impressionData.getPrecision());
                sendInfo.put("LifetimeRevenue", impressionData.getLifetimeRevenue());
                sendInfo.put("EncryptedCPM", impressionData.getEncryptedCPM());
                String type = impressionData.getAdUnit();
                switch (type) {
                    case "rewarded_video":
                        rewardAds.onImpression(new JSONObject(sendInfo).toString());
                        break;
                    case "interstitial":
                        interstitialAds.onImpression(new JSONObject(sendInfo).toString());
                        break;
                    case "banner":
                        bannerAds.onImpression(new JSONObject(sendInfo).toString());
                        break;
                    default:
                        break;
                }
            });

            load();

            // From here on, onPause and onResume drive the interstitial retry timer.
            LifeCycle.getInstance().add(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRewardAds(String name) {
        if (_rewardAds != null)
            this._rewardAds.show(name);
    }

    @Override
    public boolean isReadyRewardAd() {
        return (_rewardAds != null) ? this._rewardAds.isReady() : false;
    }

    @Override
    public void showInterstitialAds(String name) {
        if (_interstitialAds != null)
            this._interstitialAds.show(name);
    }

    @Override
    public boolean isReadyInterstitial() {
        return (_interstitialAds != null) ? this._interstitialAds.isReady() : false;
    }

    @Override
    public void showBanner() {
        if (_banner != null)
            this._banner.show();
    }

    @Override
    public void hideBanner() {
        if (_banner != null)
            this._banner.hide();
    }

    public void load() {
        if (_banner != null)
            this._banner.load();
        if (_interstitialAds != null)
            this._interstitialAds.load();
    }

    public void doTimer() {
        if (null == _repeatTimer) {
            _repeatTimer = new Timer(true);
        }
        // First run after 20 s, then every 20 s, on the timer's background thread; load() itself
        // posts the request to the UI thread.
        _repeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (_interstitialAds != null && !_interstitialAds.isReady())
                    _interstitialAds.load();

            }
        }, 20000, 20000);
    }

    public void cancelTimer() {
        if (_repeatTimer != null) {
            _repeatTimer.cancel();
            _repeatTimer = null;
        }
    }

    private void doGDPR() {
    }

    /**
     * Base Activity Life Cycle
     */
    @Override
    public void onPause(Activity activity) {
        // No retries run while paused; onResume schedules them again on a new Timer.
        this.cancelTimer();
        IronSource.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.doTimer();
        IronSource.onResume(activity);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only the banner is torn down, since it is the only view the wrappers attach to the
        // activity.
        if (_banner != null)
            _banner.destroy();
    }
}
