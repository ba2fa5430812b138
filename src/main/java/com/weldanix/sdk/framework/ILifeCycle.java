/*
 * All four methods are abstract, so every listener must override each one; LifeCycle both extends
 * this and forwards each call to its listeners.
 */
package com.weldanix.sdk.framework;

import android.app.Activity;

/**
 * Activity events that GameActivity hands on, through LifeCycle, to each registered listener.
 */
public abstract class ILifeCycle {
    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onBackPressed();

    public abstract void onDestroy(Activity activity);
}
