/*
 * Gives the game Firebase Analytics events and user properties, Crashlytics log lines, and Remote
 * Config with defaults and a fetch. Init sets up only analytics. Both fields start null, so the
 * analytics methods need Init and the remote getters need initRemoteConfig to have run first.
 * Results return as social events: "afterResume" on each resume while an activity exists, and
 * "remote_config" with "fetch" 1 or 0 once a fetch ends.
 */
package com.dalroza.coins;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.yoyogames.runner.RunnerJNILib;

import java.util.HashMap;
import java.util.Map;

public class gme_firebase extends RunnerSocial {
    private static final int EVENT_OTHER_SOCIAL = 70;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void Init() {
        AnalyticsInit();
    }

    @Override
    public void onResume() {
        // No event is sent while there is no current activity.
        if (RunnerActivity.CurrentActivity != null) {
            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);

            RunnerJNILib.DsMapAddString(dsMapIndex, "id", "afterResume");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        }
    }

    public void AnalyticsInit() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(RunnerActivity.CurrentActivity);
        Log.i("yoyo", "Init FireBase Analytics");
    }

    /**
     * params is a flat comma list of alternating keys and values. For example, "level,3,mode,hard"
     * gives level="3" and mode="hard". The loop runs length/2 times, so an odd trailing token is
     * dropped, every value is a string, and unlike the one-argument form the name is not changed.
     */
    public void AnalyticsEvent(String name, String params) {
        String DELIMITER = ",";

        String[] tokens = params.split(DELIMITER);
        Bundle bundle = new Bundle();

        for (int x = 0; x < tokens.length/2; x++) {
            bundle.putString(tokens[x*2], tokens[x*2+1]);
            Log.i("yoyo", "Key:" + tokens[x*2]);
            Log.i("yoyo", "Value:" + tokens[x*2+1]);
        }
        mFirebaseAnalytics.logEvent(name, bundle);
        Log.i("yoyo", "Analytics EVENT. NAME:" + name + " KEY/VALS:" + params);

    }

    public void AnalyticsEvent(String name) {
        Bundle bundle = new Bundle();
        // Spaces become underscores, so "level up" is logged as "level_up"; other characters pass
        // through unchanged.
        String eventName = name.replace(' ','_');
        mFirebaseAnalytics.logEvent(eventName, bundle);
        Log.i("yoyo", "Analytics EVENT. NAME:" + eventName);
    }

    public void AnalyticsSetUserProperty(String name, String property) {

        mFirebaseAnalytics.setUserProperty(name, property);
    }

    public void CrashReport_showError(double show) {
        // The 0.5 threshold turns the game's number into a flag, so 1 switches it on and 0
        // switches it off.
        GMLException.showErrorText(show > 0.5);
    }

    public void CrashReport_putMessage(String message) {
        FirebaseCrashlytics.getInstance().log("GML: "+message);
    }

    public void initRemoteConfig(String defaults, double debug) {
        Log.i("yoyo", "RC Init...");
        final long cacheExpiration;
        // Any nonzero debug sets the interval to 0, so every fetch goes to the server; otherwise
        // it is 43200 seconds, which is 12 hours.
        if (debug != 0) {
            cacheExpiration = 0;
            Log.i("yoyo", "RC developer mode.");
        } else {
            cacheExpiration = 12 * 60 * 60;
        }
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        String DELIMITER = ";";
        // defaults holds "key;value" pairs. For example, "speed;2;title;Hi" gives speed="2" and
        // title="Hi", an odd trailing token is dropped, and the getters convert the string values.
        String[] tokens = defaults.split(DELIMITER);
        Map<String, Object> defaultValues = new HashMap<>();

        for (int x = 0; x < tokens.length/2; x++) {
            defaultValues.put(tokens[x*2], tokens[x*2+1]);
        }



        mFirebaseRemoteConfig.setDefaultsAsync(defaultValues);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The expiration passed here applies to this fetch directly, alongside the interval set
        // just above.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(Task<Void> task) {
                        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                        RunnerJNILib.DsMapAddString(dsMapIndex, "id", "remote_config");

                        if (task.isSuccessful()) {
                            Log.d("yoyo", "RC Fetch Succeeded");
                            RunnerJNILib.DsMapAddDouble(dsMapIndex, "fetch", 1);
                            // Fetched values only take effect after activate, so the event waits
                            // for it; a failed fetch leaves the defaults or the last activated
                            // values.
                            mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activation) {
                                    // Sent whether or not activation succeeded, and the map still
                                    // holds fetch 1.
                                    RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                                }
                            });
                            return;
                        } else {
                            Log.d("yoyo", "RC Fetch failed");
                            RunnerJNILib.DsMapAddDouble(dsMapIndex, "fetch", 0);
                        }

                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                    }
                });
    }

    /**
     * The getters read the activated values, falling back to the defaults, and a key with neither
     * gives the library's empty value.
     */
    public String getRemoteString(String id) {
        return mFirebaseRemoteConfig.getString(id);
    }

    public double getRemoteBool(String id) {
        // The boolean is mapped to 1 or 0, because the game receives numbers.
        return mFirebaseRemoteConfig.getBoolean(id)?1:0;
    }

    public double getRemoteDouble(String id) {
        return mFirebaseRemoteConfig.getDouble(id);
    }

    @Override
    public void onPause() { }

}
