/*
 * Exposes Firebase Realtime Database reads, listeners, writes and removals to the game and reports
 * results as asynchronous social events. Each event map carries id "rt_database", the request
 * number "act", and then either "val" as Gson JSON, "err" 1 or "sta". Calls that report back take
 * the next value of the shared lastId counter and return it at once, so the game can match later
 * events to its requests. Init must run first: it creates the database with persistence on and
 * posts "rt_database_connection" events with state 1 or 0 as connectivity changes. listen files
 * its reference and listener under its id so stop_listen can detach both.
 */
package com.dalroza.coins;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.yoyogames.runner.RunnerJNILib;

import java.util.HashMap;
import java.util.Map;

public class gm_fb_rdb extends RunnerSocial {

    /**
     * Event type passed with every map handed to the runner.
     */
    private static final int EVENT_OTHER_SOCIAL = 70;

    FirebaseDatabase database;
    /**
     * Shared request counter. The first id issued is 1, so 0 never names a request, and ids reach
     * the game as doubles.
     */
    private Long lastId = Long.valueOf(0);
    /**
     * Together with listenListeners, this is keyed by listen id: listen adds an entry to both, and
     * stop_listen removes it from both.
     */
    private Map<Long, DatabaseReference> listenRefs = new HashMap<Long, DatabaseReference>();
    private Map<Long, ValueEventListener> listenListeners = new HashMap<Long, ValueEventListener>();

    @Override
    public void Init() {
        database = FirebaseDatabase.getInstance();
        // The Firebase library requires persistence to be set before the instance is used in any
        // other way, which is why this comes right after getInstance.
        database.setPersistenceEnabled(true);

        // This special path holds the client's own connection state and fires again on every
        // connect and disconnect.
        DatabaseReference connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                boolean connected = snapshot.getValue(Boolean.class);
                if (connected) {
                    Log.d("yoyo", "Realtime database connected");

                    int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                    RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database_connection");
                    RunnerJNILib.DsMapAddDouble(dsMapIndex, "state", 1);
                    RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);


                } else {
                    Log.d("yoyo", "Realtime database not connected");

                    int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                    RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database_connection");
                    RunnerJNILib.DsMapAddDouble(dsMapIndex, "state", 0);
                    RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("yoyo", "Listener was cancelled");
            }
        });

        Log.i("yoyo", "Init realtime database.");
    }

    /**
     * Reads the node once; the id is returned before the value arrives, and the value comes later
     * as one event, or as an "err" event if the read is cancelled.
     */
    public double read_val(String path) {
        lastId = lastId + 1;
        final Long tid = lastId;
        DatabaseReference db_ref = database.getReference(path);

        db_ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null, which Gson writes as "null"; a node {a:1} becomes the
                // text {"a":1}.
                Object value = dataSnapshot.getValue(Object.class);
                String json = new Gson().toJson(value);

                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddString(dsMapIndex, "val", json);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "err", 1);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }
        });

        return tid;
    }

    /**
     * The listener fires once with the current value and then again on every change, and every one
     * of those events reuses the same act id until stop_listen is called.
     */
    public double listen(String path) {
        lastId = lastId + 1;
        final Long tid = lastId;

        DatabaseReference db_ref = database.getReference(path);
        listenRefs.put(tid, db_ref);

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue(Object.class);
                String json = new Gson().toJson(value);

                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddString(dsMapIndex, "val", json);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "err", 1);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }
        };

        db_ref.addValueEventListener(listener);
        listenListeners.put(tid, listener);
        return tid;
    }

    /**
     * The game passes the id as a double, which is truncated to the long key. An unknown or
     * already-stopped id returns 0, and a detached listener returns 1.
     */
    public double stop_listen(double id) {
        long tid = (long) id;

        DatabaseReference db_ref = listenRefs.get(tid);
        ValueEventListener listener = listenListeners.get(tid);

        if (db_ref == null || listener == null) {
            return 0.0;
        }
        db_ref.removeEventListener(listener);
        listenRefs.remove(tid);
        listenListeners.remove(tid);
        return 1.0;
    }

    /**
     * Stores val as a string even if it looks like a number; there is no id and no completion
     * event.
     */
    public void write_val(String path, String val) {
        DatabaseReference db_ref = database.getReference(path);
        db_ref.setValue(val);
    }

    /**
     * Transactional write that only commits when the handler is run at most count+1 times; returns
     * an id and sends "sta" 1 if committed, else 0.
     */
    public double write_val_safe(String path, final String val, double count) {
        lastId = lastId + 1;
        final Long tid = lastId;

        final int ic = (int) count;
        DatabaseReference db_ref = database.getReference(path);

        db_ref.runTransaction(new Transaction.Handler() {

            int retry_cnt = 0;

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // retry_cnt is compared before it is incremented, so each of the first count+1
                // attempts writes; a further retry aborts, which ends the transaction.
                if (retry_cnt++ <= ic) {
                    mutableData.setValue(val);
                    return Transaction.success(mutableData);
                } else {
                    return Transaction.abort();
                }
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "sta", (committed) ? 1 : 0);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }
        });
        return tid;
    }

    /**
     * Gson parses the text into maps, lists, strings and Doubles, so a JSON 3 arrives as 3.0.
     * setValue replaces the whole node rather than merging into it.
     */
    public void write_map(String path, String json) {
        DatabaseReference db_ref = database.getReference(path);
        Object o = new Gson().fromJson(json, Object.class);
        db_ref.setValue(o);
    }

    /**
     * Same contract as write_val_safe, but the JSON is parsed once, before the transaction, and
     * the same object is written on every try.
     */
    public double write_map_safe(String path, String json, double count) {
        lastId = lastId + 1;
        final Long tid = lastId;

        final Object o = new Gson().fromJson(json, Object.class);
        final int ic = (int) count;
        DatabaseReference db_ref = database.getReference(path);

        db_ref.runTransaction(new Transaction.Handler() {
            int retry_cnt = 0;

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // With count 2, calls that see retry_cnt 0, 1 and 2 write, and the fourth call
                // sees 3 > 2 and aborts; with count 0 only the first try writes.
                if (retry_cnt++ <= ic) {
                    mutableData.setValue(o);
                    return Transaction.success(mutableData);
                } else {
                    return Transaction.abort();
                }
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                RunnerJNILib.DsMapAddString(dsMapIndex, "id", "rt_database");
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "act", tid);
                RunnerJNILib.DsMapAddDouble(dsMapIndex, "sta", (committed) ? 1 : 0);
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }
        });
        return tid;
    }

    /**
     * Deletes the node and everything under it, with no id and no event.
     */
    public void remove(String path) {
        DatabaseReference db_ref = database.getReference(path);
        db_ref.removeValue();
    }
}
