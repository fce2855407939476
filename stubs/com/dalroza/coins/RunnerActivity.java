/*
 * Stand-in for the game engine's Android activity, which is not rebuilt here: it shows the runner's
 * content view, publishes itself and its view handler to the extensions, and forwards to each
 * extension that the runner created the lifecycle callbacks that the extensions override.
 */
package com.dalroza.coins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.yoyogames.runner.RunnerJNILib;

import java.util.ArrayList;
import java.util.List;

public class RunnerActivity extends Activity {
    public static RunnerActivity CurrentActivity;
    public static Handler ViewHandler;

    /** The extensions that the runner created, in the order it created them. */
    public final List<IExtensionBase> extensions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        CurrentActivity = this;
        ViewHandler = new Handler(Looper.getMainLooper());
        RunnerJNILib.ms_context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IExtensionBase extension : extensions) extension.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IExtensionBase extension : extensions) extension.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IExtensionBase extension : extensions) extension.onActivityResult(requestCode, resultCode, data);
    }
}
