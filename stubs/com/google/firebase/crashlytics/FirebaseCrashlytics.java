/*
 * Stand-in for Firebase Crashlytics, which can't be had here: it keeps the lines that a crash
 * report would carry and logs each one.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final List<String> lines = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        lines.add(message);
        Log.i("FirebaseCrashlytics", message);
    }
}
