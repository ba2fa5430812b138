/*
 * Extends Unity's activity so that pause, resume, back and destroy reach every LifeCycle listener,
 * and keeps the live screen in a static field; create, start and stop are not forwarded.
 */
package com.weldanix.sdk.framework;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen. Hosts the Unity player and hands its activity events on to LifeCycle.
 */
public class GameActivity extends UnityPlayerActivity {
    // The running game screen, or null when there is none, so LuanchActivity starts at most one.
    public static GameActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so whenever instance is non-null the player is already
        // the content view.
        instance = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifeCycle.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifeCycle.getInstance().onResume(this);
    }

    @Override
    public void onBackPressed() {
        // Listeners hear back before the default handling, which may finish the activity.
        LifeCycle.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Listeners get onDestroy while instance still points here; clearing it afterwards lets a
        // later launch start a new game screen.
        LifeCycle.getInstance().onDestroy(this);
        instance = null;
        super.onDestroy();
    }
}
