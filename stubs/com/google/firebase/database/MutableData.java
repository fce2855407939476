/*
 * Stand-in for the Firebase Realtime Database transaction data: the value a transaction works on.
 */
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        // Any object is stored unchecked here, unlike Firebase, which throws on unsupported types.
        this.value = value;
    }
}
