// Stand-in for com.google.firebase.database.ValueEventListener (Realtime Database, not served):
// told the value at a path, or why it could not be read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
