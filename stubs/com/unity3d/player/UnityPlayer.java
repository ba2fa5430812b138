// Stand-in for the Unity engine's player view, which is not rebuilt here: an empty FrameLayout
// that records the activity it was created for.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Renders nothing, unlike Unity's player view.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
