/*
 * Stand-in for Yandex Metrica, which can't be had here: it keeps each event with its extra text
 * (null where there is none) and logs it.
 */
package com.yandex.metrica;

import android.util.Log;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YandexMetrica {
    public static final List<Map.Entry<String, String>> events = new ArrayList<>();

    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    public static void reportEvent(String eventName, String extra) {
        // The extra is kept as raw text, but Metrica expects JSON.
        events.add(new SimpleEntry<>(eventName, extra));
        Log.i("YandexMetrica", "event " + eventName + (extra == null ? "" : " " + extra));
    }
}
