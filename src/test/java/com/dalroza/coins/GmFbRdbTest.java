/*
 * Exercises gm_fb_rdb against the in-memory tree of FirebaseDatabase, with each test writing under
 * its own top-level key (read, listen, tree, plain, safe, ids). Replies reach the game only as
 * queued events, and deliveries are posted to the main looper, so events() must run before results
 * are compared. A bare events() call empties the queue, which keeps earlier steps out of a
 * comparison.
 */
package com.dalroza.coins;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GmFbRdbTest extends RunnerHarness {
    @Test
    public void initSendsTheConnectionState() {
        start(new gm_fb_rdb());
        // The state comes from ".info/connected", which the database writes as true when it is
        // created; the event carries it as 1.0.
        assertEquals("[{id=rt_database_connection, state=1.0}]", events());
    }

    @Test
    public void readValSendsTheValueAsJsonUnderItsId() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        rdb.write_map("read/player", "{\"name\":\"Ann\",\"bag\":{\"coins\":5}}");
        events();
        assertEquals(1.0, rdb.read_val("read/player/bag"), 0);
        // Read ids count up from 1: the first read is 1, and the missing path gets 2 with a null
        // val; the stored 5 comes back as 5.0.
        assertEquals(2.0, rdb.read_val("read/nobody"), 0);
        assertEquals("[{id=rt_database, act=1.0, val={\"coins\":5.0}}, {id=rt_database, act=2.0, val=null}]", events());
    }

    @Test
    public void listenSendsEveryChangeUntilStopped() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        events();
        double id = rdb.listen("listen/coins");
        rdb.write_val("listen/coins", "7");
        // listen delivers the current value at once (null, since nothing is stored yet) and again
        // after the write, both under act 1.
        assertEquals("[{id=rt_database, act=1.0, val=null}, {id=rt_database, act=1.0, val=\"7\"}]", events());
        assertEquals(1.0, rdb.stop_listen(id), 0);
        rdb.write_val("listen/coins", "8");
        assertEquals("[]", events());
        // A second stop of the same id and an unknown id both give 0.
        assertEquals(0.0, rdb.stop_listen(id), 0);
        assertEquals(0.0, rdb.stop_listen(42), 0);
    }

    @Test
    public void changesAboveAndBelowAListenedPathReachIt() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        rdb.listen("tree/a");
        events();
        rdb.write_val("tree/a/b", "x");
        rdb.write_map("tree", "{\"a\":{\"c\":true}}");
        // The listener on tree/a hears tree/a/b below it and tree above it, because
        // FirebaseDatabase.write compares their shared prefix; tree/other differs at its second
        // key, so it is not heard. Writing the map at tree replaces the whole subtree, so b is
        // gone.
        rdb.write_val("tree/other", "y");
        assertEquals("[{id=rt_database, act=1.0, val={\"b\":\"x\"}}, {id=rt_database, act=1.0, val={\"c\":true}}]", events());
    }

    @Test
    public void plainWritesStoreStringsAndTreesAndRemoveDeletes() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        events();
        rdb.write_val("plain/name", "Ann");
        rdb.write_map("plain/stats", "{\"level\":3,\"tags\":[\"a\",\"b\"]}");
        rdb.read_val("plain");
        rdb.read_val("plain/stats/tags");
        rdb.remove("plain/name");
        // remove takes no id, so this third read gets act 3 and finds null.
        rdb.read_val("plain/name");
        String stored = "{\"name\":\"Ann\",\"stats\":{\"level\":3.0,\"tags\":[\"a\",\"b\"]}}";
        assertEquals("[{id=rt_database, act=1.0, val=" + stored + "}, {id=rt_database, act=2.0, val=[\"a\",\"b\"]}, {id=rt_database, act=3.0, val=null}]", events());
    }

    @Test
    public void safeWritesCommitWithinCountPlusOneAttempts() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        events();
        assertEquals(1.0, rdb.write_val_safe("safe/a", "first", 0), 0);
        assertEquals(2.0, rdb.write_val_safe("safe/a", "second", 1), 0);
        // The last argument is a retry count, yet each write commits on its first attempt and
        // reports sta 1.0; ids run 1 to 4, so the following read is 5.
        assertEquals(3.0, rdb.write_map_safe("safe/b", "{\"k\":1}", 0), 0);
        assertEquals(4.0, rdb.write_map_safe("safe/b", "{\"k\":2}", 2), 0);
        rdb.read_val("safe");
        assertEquals("[{id=rt_database, act=1.0, sta=1.0}, {id=rt_database, act=2.0, sta=1.0}, "
                + "{id=rt_database, act=3.0, sta=1.0}, {id=rt_database, act=4.0, sta=1.0}, "
                + "{id=rt_database, act=5.0, val={\"a\":\"second\",\"b\":{\"k\":2.0}}}]", events());
    }

    @Test
    public void readsListensAndSafeWritesShareOneIdCounter() {
        gm_fb_rdb rdb = start(new gm_fb_rdb());
        assertEquals(1.0, rdb.read_val("ids"), 0);
        assertEquals(2.0, rdb.listen("ids"), 0);
        // Safe writes draw from the same counter as reads and listens, so the ids run 1 to 5
        // across the three kinds of call.
        assertEquals(3.0, rdb.write_val_safe("ids/x", "v", 0), 0);
        assertEquals(4.0, rdb.write_map_safe("ids/y", "{}", 0), 0);
        assertEquals(5.0, rdb.read_val("ids"), 0);
    }
}
