/*
 * Wraps IronSource rewarded videos. show() remembers the placement and plays the video on the UI
 * thread. The SDK callbacks track whether a reward was granted after the video opened. The close
 * or show-failure callback reports that outcome to the AdsCallback as JSON and resets both fields.
 */
package com.weldanix.sdk.ads.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.weldanix.sdk.ads.common.AdsCallback;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IronsourceRewardAds implements RewardedVideoListener {

	private AdsCallback _adsCallback;
	/**
	 * Set only by onRewardedVideoAdRewarded; reset on open and after each report, so a reward is
	 * never carried over to a later video.
	 */
	private boolean _isReward = false;
	private String _placement;

	IronsourceRewardAds(AdsCallback cb) {
		this._adsCallback = cb;
		this._placement = "";
	}

	/**
	 * Plays without checking isReady(), and no load is ever requested from this class.
	 */
	public void show(String name) {
		_placement = name;
		UnityPlayer.currentActivity.runOnUiThread(() -> {
			IronSource.showRewardedVideo(name);
		});
	}

	public boolean isReady() {
		return IronSource.isRewardedVideoAvailable();
	}

	@Override
	public void onRewardedVideoAvailabilityChanged(boolean available) {
	}

	@Override
	public void onRewardedVideoAdOpened() {
		_isReward = false;
		_adsCallback.onAdShow();
	}

	@Override
	public void onRewardedVideoAdRewarded(Placement placement) {
		_isReward = true;
	}

	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
		Map<String, Object> sendInfo = new HashMap<>();
		sendInfo.put("Placement", _placement);
		// A failed show still reports succ if a reward arrived since the last open.
		sendInfo.put("Status", _isReward ? "succ" : "fail");
		sendInfo.put("Mediation", "Ironsource");
		_isReward = false;
		_placement = "";
		_adsCallback.onAdClose(new JSONObject(sendInfo).toString());
	}

	@Override
	public void onRewardedVideoAdClicked(Placement placement) {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		Map<String, Object> sendInfo = new HashMap<>();
		sendInfo.put("Placement", _placement);
		sendInfo.put("Status", _isReward ? "succ" : "fail");
		sendInfo.put("Mediation", "Ironsource");
		_isReward = false;
		_placement = "";
		_adsCallback.onAdClose(new JSONObject(sendInfo).toString());
	}

	@Override
	public void onRewardedVideoAdStarted() {
	}

	@Override
	public void onRewardedVideoAdEnded() {
	}
}
