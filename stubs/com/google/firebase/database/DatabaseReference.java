/*
 * Stand-in for the Firebase Realtime Database reference: a path into the stand-in database's tree.
 */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    /** Delivers the current value at once, then again after every change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(listener, path, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(listener, path, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    /**
     * Runs the handler once on the current value: with one local tree that value is never stale,
     * so there is no re-run. A success commits the data's value; an abort leaves the tree as it was.
     */
    public void runTransaction(final Transaction.Handler handler) {
        final Transaction.Result result = handler.doTransaction(new MutableData(database.read(path)));
        if (result.data != null) database.write(path, result.data.value);
        final DataSnapshot snapshot = new DataSnapshot(database.read(path));
        FirebaseDatabase.post(() -> handler.onComplete(null, result.data != null, snapshot));
    }
}
