/*
 * Before each test the game screen is built through create, start and resume, and after it the
 * screen is torn down unless the test already destroyed it; the helpers wire an IronsourceSDK to
 * the three recorders and parse a recorded call's JSON.
 */
package com.weldanix.sdk.ads.ironsource;

import com.weldanix.sdk.framework.GameActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A started game screen and the three callbacks that the game's scripts hand to IronsourceSDK.
 * The SDK stand-in keeps its state for the process, so each test class runs in a JVM of its own.
 */
abstract class GameScreenAds {
    static final String CONFIG = "{\"AppID\":\"app-key\"}";

    final Recorder _reward = new Recorder();
    final Recorder _interstitial = new Recorder();
    final Recorder _banner = new Recorder();
    ActivityController<GameActivity> _game;

    @Before
    public void startGameScreen() {
        _game = Robolectric.buildActivity(GameActivity.class).setup();
    }

    @After
    public void finishGameScreen() {
        // A test that destroyed the screen itself leaves instance null, so the controller is not
        // driven through destroy twice.
        if (GameActivity.instance != null)
            _game.pause().stop().destroy();
    }

    IronsourceSDK initalize(String config) {
        IronsourceSDK sdk = new IronsourceSDK();
        sdk.initalize(config, _reward, _interstitial, _banner);
        return sdk;
    }

    static JSONObject json(String call, String method) throws Exception {
        // Strips the method name and its space: "onAdClose {...}" with method "onAdClose" takes
        // substring(10), the JSON.
        return new JSONObject(call.substring(method.length() + 1));
    }
}
