/*
 * Checks that a config keyed AppKey instead of AppID leaves the bridge inert: no ad becomes ready,
 * no callback is called and nothing registers with LifeCycle.
 */
package com.weldanix.sdk.ads.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronsourceSDKWithoutAppIdTest extends GameScreenAds {

    @Test
    public void configWithoutAppIdInitsNothingAndShowsNoAd() {
        // Valid JSON with only the expected key absent, so this covers a missing AppID rather than
        // a parse failure.
        IronsourceSDK sdk = initalize("{\"AppKey\":\"app-key\"}");

        sdk.showRewardAds("revive");
        sdk.showInterstitialAds("level_end");
        sdk.showBanner();
        assertFalse(sdk.isReadyRewardAd());
        assertFalse(sdk.isReadyInterstitial());

        // Not registered: destroying the game screen leaves the empty banner view in place.
        FrameLayout content = _game.get().findViewById(android.R.id.content);
        _game.pause().stop().destroy();
        // Two children, against the one that IronsourceSDKTest's destroy check leaves.
        assertEquals(2, content.getChildCount());
        assertTrue(_reward.calls.isEmpty() && _interstitial.calls.isEmpty() && _banner.calls.isEmpty());
    }
}
