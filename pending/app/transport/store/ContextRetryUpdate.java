/*
 * Holds a next-request time in milliseconds with one context object and uses the pair in three
 * ways, depending on which interface it is called through. As a store function it writes the time
 * for a transport context into the database. As a remote reply it sends the time back, and as a
 * session command it opens a single item with it. Each method casts context to its own expected
 * type, so the caller must store the object that matches the method it will call.
 */
package app.transport.store;

import app.support.Dispatcher;
import app.support.Options;
import app.support.RemoteCallback;
import app.support.RequestHolder;
import app.support.SessionCommand;
import app.support.Sink2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import collections.ItemList;

import observers.Event;

public final class ContextRetryUpdate implements StoreFunction, Sink2, SessionCommand {
    public final Object context;
    public final long nextRequestMs;

    public ContextRetryUpdate(long nextRequestMs, Object args) {
        this.context = args;
        this.nextRequestMs = nextRequestMs;
    }

    public ContextRetryUpdate(long nextRequestMs, transport.TransportContext transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.context = transportContext;
    }

    @Override
    public Object invoke(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(nextRequestMs));
        String[] whereArgs = new String[2];
        transport.TransportContext transportContext = (transport.TransportContext) context;
        whereArgs[0] = transportContext.backendName;
        encoding.Priority priority = transportContext.priority;
        whereArgs[1] = String.valueOf(codes.PriorityCodes.toValue(priority));
        // update returns the number of rows it changed, so when no row matches the backend name
        // and priority pair the row is inserted instead, and the time gets written either way.
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", whereArgs) < 1) {
            // The insert reuses values, which already holds next_request_ms, and adds the two key
            // columns so that a later update finds the row.
            values.put("backend_name", transportContext.backendName);
            values.put("priority", Integer.valueOf(codes.PriorityCodes.toValue(priority)));
            database.insert("transport_contexts", null, values);
        }
        return null;
    }

    @Override
    public void sendResult(RemoteCallback service, int sequence) throws RemoteException {
        // Here context must be a RequestHolder, whose target receives the time along with the
        // caller's sequence number.
        service.sendValue(((RequestHolder) context).target, sequence, nextRequestMs);
    }

    @Override
    public Object open(Dispatcher session, Options controller, int flags) {
        // Here context must be an Event; it is wrapped as a one-item list, with the time passed as
        // the last argument.
        return session.setItems(controller, ItemList.of((Event) context), 0, nextRequestMs);
    }
}
