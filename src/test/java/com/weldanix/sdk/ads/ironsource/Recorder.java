/*
 * Every callback method formats its call and passes it to record, so a subclass that overrides
 * record, as StartExample does to print, sees each call while calls stays empty.
 */
package com.weldanix.sdk.ads.ironsource;

import com.weldanix.sdk.ads.common.AdsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdsCallback as the game's scripts hand one in, keeping each call as "method argument".
 */
public class Recorder implements AdsCallback {
    public final List<String> calls = new ArrayList<>();

    protected void record(String call) {
        calls.add(call);
    }

    @Override
    public void onAdLoaded(String mediation) {
        record("onAdLoaded " + mediation);
    }

    @Override
    public void onAdShow() {
        record("onAdShow");
    }

    @Override
    public void onAdClose(String result) {
        // For example onAdClose("{...}") is kept as "onAdClose {...}", which GameScreenAds.json
        // strips back to the JSON.
        record("onAdClose " + result);
    }

    @Override
    public void onImpression(String impression) {
        record("onImpression " + impression);
    }
}
