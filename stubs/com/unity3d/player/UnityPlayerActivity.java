// Stand-in for the Unity engine's activity, which is not rebuilt here: it shows the player as its
// content view, so the content FrameLayout holds the player as child 0.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Unlike Unity's, never pauses or resumes the player.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
