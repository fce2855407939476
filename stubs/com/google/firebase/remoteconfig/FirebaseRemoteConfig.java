/*
 * Stand-in for Firebase Remote Config and its server, which can't be had here. The server's
 * published values are the map `published`, set as the console would; `reachable` says whether
 * the server answers. A fetch younger than the interval it is given keeps the values it brought.
 */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final Map<String, String> published = new HashMap<>();
    public static boolean reachable = true;

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private long fetchedAt;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /**
     * The settings are ignored here, unlike Firebase, which applies them.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Brings the published values, unless the last fetch is younger than the given seconds. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = SystemClock.elapsedRealtime();
        if (fetched != null && now - fetchedAt < minimumFetchIntervalInSeconds * 1000) {
            return new Task<>(true);
        }
        if (!reachable) return new Task<>(false);
        fetched = new HashMap<>(published);
        fetchedAt = now;
        return new Task<>(true);
    }

    /** Makes the fetched values the active ones, not at once but later on the main looper. */
    public Task<Boolean> activate() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fetched == null) return;
            active.clear();
            active.putAll(fetched);
        });
        // This is always true here, even with nothing fetched. Firebase gives false when nothing
        // new was activated.
        return new Task<>(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? String.valueOf(defaults.get(key)) : "";
    }

    public boolean getBoolean(String key) {
        return Pattern.matches("(?i)1|true|t|yes|y|on", getString(key));
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
