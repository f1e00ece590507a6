// Stand-in for com.google.firebase.database.Query (Realtime Database, not served): reads the value
// at a path of FirebaseDatabase's store. Listeners run on the main thread; one added with
// addValueEventListener hears the value now and again after each write that touches its path.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(path, listener);
    }

    /**
     * The listener stays registered for good: this stub has no removeEventListener, which Realtime
     * Database's Query has.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(path, listener);
        database.deliver(path, listener);
        return listener;
    }
}
