package com.dalroza.coins;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Joins the extensions as the example does: the runner activity, Init, the main looper, the queued events. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunnerHarness {
    ActivityController<RunnerActivity> controller;
    RunnerActivity activity;

    @Before
    public void startRunner() {
        controller = Robolectric.buildActivity(RunnerActivity.class).setup();
        activity = controller.get();
        // Drops the events queued by activity setup, so a test sees only what its own extensions
        // send.
        RunnerJNILib.takeEvents();
    }

    <T extends RunnerSocial> T start(T extension) {
        // Added before Init, as the example does, so callbacks that Init causes reach the
        // extension.
        activity.extensions.add(extension);
        extension.Init();
        return extension;
    }

    /** Runs the main looper, then gives the events queued so far. */
    static String events() {
        // Posted tasks run first, so the events they queue are included.
        shadowOf(Looper.getMainLooper()).idle();
        return RunnerJNILib.takeEvents().toString();
    }
}
