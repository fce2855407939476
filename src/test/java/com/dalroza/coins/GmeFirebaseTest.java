/*
 * Checks gme_firebase and gm_yandex_metrica against recording singletons: FirebaseAnalytics,
 * FirebaseCrashlytics and YandexMetrica keep what they receive in public lists, while
 * FirebaseRemoteConfig.published holds the values a fetch returns and reachable decides whether a
 * fetch succeeds. Since those lists can hold entries from earlier calls, the checks read only the
 * latest entries. The failing-fetch test restores reachable in a finally block so later fetches
 * succeed.
 */
package com.dalroza.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.metrica.YandexMetrica;
import com.yoyogames.runner.RunnerJNILib;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GmeFirebaseTest extends RunnerHarness {
    static Map.Entry<String, Bundle> lastEvent() {
        // null is accepted as the context, since this getInstance never uses it.
        List<Map.Entry<String, Bundle>> events = FirebaseAnalytics.getInstance(null).events;
        return events.get(events.size() - 1);
    }

    @Test
    public void analyticsEventsCarryTheirPairsAndUserProperties() {
        gme_firebase firebase = start(new gme_firebase());
        // The text splits into pairs level=3 and hero=ann; the unpaired "odd" is dropped, which
        // leaves 2 entries in the bundle.
        firebase.AnalyticsEvent("level up", "level,3,hero,ann,odd");
        assertEquals("level up", lastEvent().getKey());
        Bundle params = lastEvent().getValue();
        assertEquals("3", params.getString("level"));
        assertEquals("ann", params.getString("hero"));
        assertEquals(2, params.size());

        firebase.AnalyticsEvent("game over now");
        // Spaces in the name become underscores, and an event without pairs gets an empty bundle.
        assertEquals("game_over_now", lastEvent().getKey());
        assertTrue(lastEvent().getValue().isEmpty());

        firebase.AnalyticsSetUserProperty("food", "pizza");
        List<Map.Entry<String, String>> properties = FirebaseAnalytics.getInstance(null).userProperties;
        assertEquals("food=pizza", properties.get(properties.size() - 1).toString());
    }

    @Test
    public void resumeForwardedByTheRunnerSendsAfterResume() {
        start(new gme_firebase());
        // Pausing and resuming makes RunnerActivity forward onResume to each registered extension,
        // and gme_firebase answers with one afterResume event.
        controller.pause().resume();
        assertEquals("[{id=afterResume}]", events());
    }

    @Test
    public void crashReportingSwitchesErrorTextAndLogsMessages() {
        gme_firebase firebase = start(new gme_firebase());
        firebase.CrashReport_showError(1);
        assertTrue(GMLException.showErrorText);
        firebase.CrashReport_showError(0);
        assertFalse(GMLException.showErrorText);
        firebase.CrashReport_putMessage("fell through the floor");
        List<String> lines = FirebaseCrashlytics.getInstance().lines;
        // The message reaches Crashlytics with a "GML: " prefix.
        assertEquals("GML: fell through the floor", lines.get(lines.size() - 1));
    }

    @Test
    public void remoteConfigReadsPublishedValuesElseDefaults() {
        gme_firebase firebase = start(new gme_firebase());
        FirebaseRemoteConfig.published.put("rc_bonus", "2.5");
        FirebaseRemoteConfig.published.put("rc_sale", "true");
        // Defaults are key;value pairs separated by semicolons: rc_bonus 1, rc_title Coins,
        // rc_sale false, and a trailing rc_odd without a value. The published values 2.5 and true
        // win; the unpublished rc_title keeps Coins; rc_odd reads as "".
        firebase.initRemoteConfig("rc_bonus;1;rc_title;Coins;rc_sale;false;rc_odd", 1);
        // The game reads the values as soon as the event is queued, so the looper runs one task at a time.
        List<Map<String, Object>> queued;
        // Tasks run one at a time, and the loop stops at the first one that queues an event, so
        // the values are read as the game would see them when the fetch event arrives, before any
        // later task runs.
        while ((queued = RunnerJNILib.takeEvents()).isEmpty() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // fetch is 1.0 for a successful fetch, and 0.0 in aFailedFetchKeepsTheDefaults.
        assertEquals("[{id=remote_config, fetch=1.0}]", queued.toString());
        assertEquals(2.5, firebase.getRemoteDouble("rc_bonus"), 0);
        // A boolean comes back as 1.0 or 0.0.
        assertEquals(1.0, firebase.getRemoteBool("rc_sale"), 0);
        assertEquals("Coins", firebase.getRemoteString("rc_title"));
        assertEquals("", firebase.getRemoteString("rc_odd"));
    }

    @Test
    public void withoutDebugAFreshFetchIsNotRepeated() {
        gme_firebase firebase = start(new gme_firebase());
        FirebaseRemoteConfig.published.put("rc_news", "old");
        firebase.initRemoteConfig("", 1);
        FirebaseRemoteConfig.published.put("rc_news", "new");
        // With 0 as the second argument, the fetch just made is not repeated, so rc_news stays
        // "old"; passing 1 again fetches "new".
        firebase.initRemoteConfig("", 0);
        events();
        assertEquals("old", firebase.getRemoteString("rc_news"));
        firebase.initRemoteConfig("", 1);
        events();
        assertEquals("new", firebase.getRemoteString("rc_news"));
    }

    @Test
    public void aFailedFetchKeepsTheDefaults() {
        gme_firebase firebase = start(new gme_firebase());
        FirebaseRemoteConfig.published.put("rc_lost", "published");
        // A failed fetch still queues its event, with fetch 0.0.
        FirebaseRemoteConfig.reachable = false;
        try {
            firebase.initRemoteConfig("rc_lost;default", 1);
            assertEquals("[{id=remote_config, fetch=0.0}]", events());
        } finally {
            FirebaseRemoteConfig.reachable = true;
        }
        assertEquals("default", firebase.getRemoteString("rc_lost"));
    }

    @Test
    public void metricaEventsReachTheService() {
        gm_yandex_metrica metrica = start(new gm_yandex_metrica());
        metrica.reportEvent("level_start");
        metrica.reportEvent_ext("level_end", "{\"level\":3}");
        List<Map.Entry<String, String>> events = YandexMetrica.events;
        // An event sent without parameters is recorded with a null value, while the extended call
        // passes its JSON text through unchanged.
        assertEquals("[level_start=null, level_end={\"level\":3}]", events.subList(events.size() - 2, events.size()).toString());
    }
}
