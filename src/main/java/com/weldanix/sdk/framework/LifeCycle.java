/*
 * GameActivity calls the four event methods on the singleton, which loops over whatever listeners
 * have been added so far; the tests show IronsourceSDK registering here on init when its config
 * holds an AppID.
 */
package com.weldanix.sdk.framework;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The one holder of the registered ILifeCycle listeners. Each event reaches every listener, in the
 * order they were added.
 */
public class LifeCycle extends ILifeCycle {
    /**
     * Built when the class loads, so getInstance never returns null and every caller shares one
     * list.
     */
    private static final LifeCycle _instance = new LifeCycle();

    /**
     * There is no remove, so a listener stays for the life of the process, and one added twice is
     * called twice per event.
     */
    private final List<ILifeCycle> _listeners = new ArrayList<>();

    private LifeCycle() {
    }

    public static LifeCycle getInstance() {
        return _instance;
    }

    public void add(ILifeCycle listener) {
        _listeners.add(listener);
    }

    @Override
    public void onPause(Activity activity) {
        for (ILifeCycle listener : _listeners)
            listener.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        for (ILifeCycle listener : _listeners)
            listener.onResume(activity);
    }

    @Override
    public void onBackPressed() {
        for (ILifeCycle listener : _listeners)
            listener.onBackPressed();
    }

    @Override
    public void onDestroy(Activity activity) {
        for (ILifeCycle listener : _listeners)
            listener.onDestroy(activity);
    }
}
