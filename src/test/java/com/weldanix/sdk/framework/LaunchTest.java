/*
 * Checks the path from the package's launcher intent through LuanchActivity to GameActivity, and
 * GameActivity's forwarding of events to LifeCycle. GameActivity.instance is static and outlives
 * each test, so tearDown destroys any screen still up, or the next test's launcher would see a
 * running game.
 */
package com.weldanix.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ActivityController<GameActivity> _game;

    @After
    public void tearDown() {
        if (GameActivity.instance != null)
            _game.destroy();
    }

    @Test
    public void launcherStartsGameScreenAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalvedex.td.defense");
        // The manifest's launcher entry for this package must name LuanchActivity.
        assertEquals(LuanchActivity.class.getName(), launch.getComponent().getClassName());

        LuanchActivity launcher = Robolectric.buildActivity(LuanchActivity.class, launch).setup().get();

        assertTrue(launcher.isFinishing());
        // Robolectric only records a started intent, so the test builds GameActivity from it
        // itself.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        _game = Robolectric.buildActivity(GameActivity.class, started).setup();
        assertSame(_game.get(), GameActivity.instance);
    }

    @Test
    public void launchWhileGameScreenRunsOnlyFinishes() {
        // This sets instance, so the launcher below finds a running game screen.
        _game = Robolectric.buildActivity(GameActivity.class).setup();

        LuanchActivity launcher = Robolectric.buildActivity(LuanchActivity.class).setup().get();

        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void gameScreenHandsEventsOnAndClearsInstanceWhenDestroyed() {
        List<String> events = new ArrayList<>();
        // LifeCycle has no remove, so this listener stays registered after the test; it only
        // appends to a local list.
        LifeCycle.getInstance().add(new ILifeCycle() {
            @Override
            public void onPause(Activity activity) {
                events.add("pause");
            }

            @Override
            public void onResume(Activity activity) {
                events.add("resume");
            }

            @Override
            public void onBackPressed() {
                events.add("back");
            }

            @Override
            public void onDestroy(Activity activity) {
                events.add("destroy");
            }
        });
        _game = Robolectric.buildActivity(GameActivity.class).setup();

        _game.pause().resume();
        // Called directly; the controller still drives the later pause, stop and destroy.
        _game.get().onBackPressed();
        _game.pause().stop().destroy();

        // Setup gives resume (create and start are not forwarded), pause().resume() gives pause
        // and resume, back gives back, and with stop not forwarded the last run gives pause and
        // destroy.
        assertEquals(List.of("resume", "pause", "resume", "back", "pause", "destroy"), events);
        assertNull(GameActivity.instance);
    }
}
