/*
 * Stand-in for the Firebase Realtime Database snapshot: the value at a path when it was taken.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value, null where there is none. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
