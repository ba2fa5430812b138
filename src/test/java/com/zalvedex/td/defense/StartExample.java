/*
 * The defaults give a config with an AppID and a placement name, so the run serves ads; each
 * AdsCallback is a Recorder that prints its kind and call instead of keeping them.
 */
package com.zalvedex.td.defense;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.weldanix.sdk.ads.ironsource.IronsourceSDK;
import com.weldanix.sdk.ads.ironsource.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its two hosts do, and prints what comes back; it asserts nothing. Android's
 * launcher starts the launch activity, then the game's scripts drive the ads bridge with the config
 * and placement given as -Dads.config and -Dads.placement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        String config = System.getProperty("ads.config", "{\"AppID\":\"example-app-key\"}");
        String placement = System.getProperty("ads.placement", "DefaultPlacement");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        System.out.println("launcher intent: " + launch.getComponent().getClassName());
        // Classes come from the intents through activityOf, so the run follows the manifest and
        // the launcher's own code rather than fixed classes.
        Activity launcher = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        System.out.println("started: " + started.getComponent().getClassName()
                + (launcher.isFinishing() ? "; launcher finished" : ""));
        ActivityController<? extends Activity> game = Robolectric.buildActivity(activityOf(started), started).setup();

        IronsourceSDK ads = new IronsourceSDK();
        ads.initalize(config, printing("rewarded"), printing("interstitial"), printing("banner"));
        System.out.println("isReadyRewardAd: " + ads.isReadyRewardAd());
        System.out.println("isReadyInterstitial: " + ads.isReadyInterstitial());
        ads.showBanner();
        // Idling delivers the posted banner load and its events before the rewarded and
        // interstitial shows, which answer at once.
        shadowOf(Looper.getMainLooper()).idle();
        ads.showRewardAds(placement);
        ads.showInterstitialAds(placement);
        ads.hideBanner();
        // Pause and resume reach the LifeCycle listeners, the bridge among them, before the screen
        // is finished and destroyed.
        game.pause().resume();
        game.get().finish();
        game.pause().stop().destroy();
        System.out.println("game screen finished");
    }

    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static Recorder printing(String kind) {
        // Overriding record prints each call prefixed by the ad kind and leaves calls empty.
        return new Recorder() {
            @Override
            protected void record(String call) {
                System.out.println(kind + " " + call);
            }
        };
    }
}
