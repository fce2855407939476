/*
 * Stand-in for Firebase Analytics, which can't be had here: it keeps the events and user
 * properties it receives, as the service would, and logs each one.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Each event's name and parameters, in the order they were sent. */
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    public final List<Map.Entry<String, String>> userProperties = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new SimpleEntry<>(name, params));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.add(new SimpleEntry<>(name, value));
        Log.i("FirebaseAnalytics", "user property " + name + "=" + value);
    }
}
