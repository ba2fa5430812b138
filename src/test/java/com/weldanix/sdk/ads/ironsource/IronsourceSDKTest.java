/*
 * Drives IronsourceSDK from the main test thread against a started game screen, checking init,
 * rewarded results, banner layout and removal, impression routing and the pause and resume retry
 * timer. Shows answer synchronously, but banner loads post to the main looper, so tests idle it
 * before checking banner events.
 */
package com.weldanix.sdk.ads.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IronsourceSDKTest extends GameScreenAds {

    /**
     * UnityPlayerActivity makes the player the content view, so the player is child 0 and the
     * bridge's banner, once added, is child 1.
     */
    private FrameLayout content() {
        return _game.get().findViewById(android.R.id.content);
    }

    @Test
    public void initWithAppIdServesAdsAndRegistersForTheLifecycle() {
        IronsourceSDK sdk = initalize(CONFIG);

        // No idle is needed here: called on the main thread, the bridge's work has already run
        // when init returns.
        assertTrue(sdk.isReadyRewardAd());
        assertTrue(sdk.isReadyInterstitial());
        // Init preloads the banner into the content view but keeps it GONE until showBanner.
        assertTrue(content().getChildAt(1) instanceof IronSourceBannerLayout);
        assertEquals(View.GONE, content().getChildAt(1).getVisibility());

        _game.pause().stop().destroy();

        // The bridge heard onDestroy through LifeCycle and removed its banner, leaving only the
        // player.
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void rewardedReportsSuccessOnlyAfterTheReward() throws Exception {
        initalize(CONFIG).showRewardAds("revive");

        List<String> calls = _reward.calls;
        // Counted from the end since load events may come first; the reward itself records
        // nothing, so the last three calls are onAdShow, onImpression and onAdClose.
        assertEquals("onAdShow", calls.get(calls.size() - 3));
        JSONObject result = json(calls.get(calls.size() - 1), "onAdClose");
        assertEquals("revive", result.getString("Placement"));
        assertEquals("succ", result.getString("Status"));
        // Mediation is "Ironsource" here, while the banner's onAdLoaded below carries
        // "ironsource".
        assertEquals("Ironsource", result.getString("Mediation"));

        // Driven as the SDK drives it: closed, or failed, with no reward.
        IronsourceRewardAds ads = new IronsourceRewardAds(_reward);
        ads.onRewardedVideoAdOpened();
        ads.onRewardedVideoAdClosed();
        ads.onRewardedVideoAdShowFailed(new IronSourceError("no fill"));
        // Opened then closed with no reward gives one fail close, and the show failure gives
        // another, so the last two calls both say fail.
        assertEquals("fail", json(calls.get(calls.size() - 2), "onAdClose").getString("Status"));
        assertEquals("fail", json(calls.get(calls.size() - 1), "onAdClose").getString("Status"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void showBannerPutsItBelowThePlayerAndHideRemovesIt() {
        IronsourceSDK sdk = initalize(CONFIG);

        // Shown while the banner that init preloads hidden is still loading.
        sdk.showBanner();
        // Idling delivers the posted banner load, which the bridge reports as onAdLoaded.
        shadowOf(Looper.getMainLooper()).idle();

        View banner = content().getChildAt(1);
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(110, params.height);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals("onAdLoaded ironsource", _banner.calls.get(0));

        sdk.hideBanner();

        assertEquals(1, content().getChildCount());

        // Hidden while the next one still loads: a later load starts over.
        sdk.showBanner();
        sdk.hideBanner();
        // Called directly with no idle: the banner it puts back as child 1 stays GONE, so the
        // earlier show does not carry over.
        sdk.load();
        assertEquals(View.GONE, content().getChildAt(1).getVisibility());
    }

    @Test
    public void impressionReachesOnlyTheCallbackOfItsAdUnit() throws Exception {
        IronsourceSDK sdk = initalize(CONFIG);

        sdk.showRewardAds("revive");
        sdk.showInterstitialAds("level_end");
        // Idling lets the posted banner load add the banner's impression, which has no placement.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("rewarded_video", impression(_reward).getString("AdUnit"));
        assertEquals("revive", impression(_reward).getString("Placement"));
        assertEquals("interstitial", impression(_interstitial).getString("AdUnit"));
        assertEquals("banner", impression(_banner).getString("AdUnit"));
    }

    /**
     * Scans every call, asserting at most one onImpression, then asserts one was found and returns
     * its JSON.
     */
    private static JSONObject impression(Recorder recorder) throws Exception {
        JSONObject found = null;
        for (String call : recorder.calls) {
            if (call.startsWith("onImpression ")) {
                assertNull("one impression each", found);
                found = json(call, "onImpression");
            }
        }
        assertNotNull(found);
        return found;
    }

    @Test
    public void pauseStopsAndResumeRestartsTheInterstitialRetry() throws Exception {
        IronsourceSDK sdk = initalize(CONFIG);
        // Read by reflection, so renaming _repeatTimer in IronsourceSDK makes this test throw
        // NoSuchFieldException.
        Field timer = IronsourceSDK.class.getDeclaredField("_repeatTimer");
        timer.setAccessible(true);

        // Pause reaches the bridge through LifeCycle and clears the timer; resume then creates a
        // new one.
        _game.pause();
        assertNull(timer.get(sdk));

        _game.resume();
        assertNotNull(timer.get(sdk));
    }
}
