/*
 * Checks that an interstitial show asked for before the bridge's work has run on the main thread
 * does nothing, and that a ready one is shown, reported as a success and replaced.
 */
package com.weldanix.sdk.ads.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronsourceInterstitialTest extends GameScreenAds {

    @Test
    public void notReadyIsOnlyRequestedAndAReadyOneIsShownThenReplaced() throws Exception {
        // The game's scripts call from their own thread, so the SDK's work waits for the UI thread.
        IronsourceSDK sdk = new IronsourceSDK();
        Thread script = new Thread(() -> sdk.initalize(CONFIG, _reward, _interstitial, _banner));
        script.start();
        script.join();

        // The looper has not run yet, so the posted init work has loaded nothing and the show
        // records no call.
        assertFalse(sdk.isReadyInterstitial());
        sdk.showInterstitialAds("level_end");
        assertTrue(_interstitial.calls.isEmpty());

        // Idling runs the posted work, whose interstitial load is reported ready at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.isReadyInterstitial());

        sdk.showInterstitialAds("level_end");

        // The show answers synchronously with opened, succeeded, impression and closed, giving
        // onAdShow, onImpression and onAdClose at 0, 1 and 2.
        assertEquals("onAdShow", _interstitial.calls.get(0));
        JSONObject result = json(_interstitial.calls.get(2), "onAdClose");
        assertEquals("level_end", result.getString("Placement"));
        assertEquals("succ", result.getString("Status"));
        // Ready again right after the close, so the bridge has loaded the next interstitial.
        assertTrue(sdk.isReadyInterstitial());
    }
}
