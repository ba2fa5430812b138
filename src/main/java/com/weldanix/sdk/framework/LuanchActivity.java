/*
 * Runs two helper setup calls, then opens GameActivity only if no instance exists yet, and always
 * finishes itself so it never stays on screen.
 */
package com.weldanix.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.file.SFclass;
import com.zenbevio.mu.h;

public class LuanchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SFclass.init(this, "data.zip", 0);
        h.r(this);

        super.onCreate(savedInstanceState);

        if (GameActivity.instance == null) {
            Intent intent = new Intent(this, GameActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
