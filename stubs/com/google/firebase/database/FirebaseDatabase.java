/*
 * Stand-in for the Firebase Realtime Database client and its server, which can't be had here: one
 * in-memory tree per process, value listeners that hear every change at, above or below their
 * path, and deliveries posted to the main looper as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, List<String>> listeners = new LinkedHashMap<>();

    private FirebaseDatabase() {
        // This database is always reachable.
        write(path(".info/connected"), true);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /**
     * The argument is ignored here, and the call may come at any time, unlike Firebase, which
     * throws once the database is in use.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path(path));
    }

    private static List<String> path(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    /** A copy of the value at the path, or null where there is none. */
    Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Replaces the value at the path, creating its parents; null deletes it. */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        Map<String, Object> parent = root;
        for (String key : path.subList(0, Math.max(path.size() - 1, 0))) {
            Object child = parent.get(key);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new TreeMap<String, Object>();
                parent.put(key, child);
            }
            parent = (Map<String, Object>) child;
        }
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) copy(value));
        } else if (value == null) {
            parent.remove(path.get(path.size() - 1));
        } else {
            parent.put(path.get(path.size() - 1), copy(value));
        }
        for (Map.Entry<ValueEventListener, List<String>> entry : new ArrayList<>(listeners.entrySet())) {
            List<String> at = entry.getValue();
            int common = Math.min(at.size(), path.size());
            if (at.subList(0, common).equals(path.subList(0, common))) deliver(entry.getKey(), at, true);
        }
    }

    void addListener(ValueEventListener listener, List<String> path, boolean keep) {
        if (keep) listeners.put(listener, path);
        deliver(listener, path, keep);
    }

    void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Posts the value at the path as it is now; a kept listener hears it only while registered. */
    private void deliver(final ValueEventListener listener, List<String> path, final boolean kept) {
        final DataSnapshot snapshot = new DataSnapshot(read(path));
        post(() -> {
            if (!kept || listeners.containsKey(listener)) listener.onDataChange(snapshot);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Deep copy: maps become sorted maps, lists new lists, other values stay as given. */
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        return value;
    }
}
