/*
 * Stand-in for the game engine's JNI bridge, which is not rebuilt here. It keeps the ds_maps that
 * the extensions build and queues each one handed to CreateAsynEventWithDSMap, where the game would
 * receive it as an asynchronous event; takeEvents gives the queued events to the example and tests.
 */
package com.yoyogames.runner;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib {
    public static Context ms_context;

    private static final List<Map<String, Object>> maps = new ArrayList<>();
    private static final List<Map<String, Object>> events = new ArrayList<>();

    /** Returns the index of a new empty ds_map. */
    public static synchronized int jCreateDsMap(String[] keys, String[] stringValues, double[] doubleValues) {
        maps.add(new LinkedHashMap<>());
        return maps.size() - 1;
    }

    public static synchronized void DsMapAddString(int map, String key, String value) {
        maps.get(map).put(key, value);
    }

    public static synchronized void DsMapAddDouble(int map, String key, double value) {
        maps.get(map).put(key, value);
    }

    /** Queues the map as an async event of the given type for the game. */
    public static synchronized void CreateAsynEventWithDSMap(int map, int eventType) {
        // The eventType is ignored here, whereas the runner uses it to pick the game's async
        // event.
        events.add(maps.get(map));
    }

    /** Returns the events queued so far and empties the queue. */
    public static synchronized List<Map<String, Object>> takeEvents() {
        List<Map<String, Object>> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
