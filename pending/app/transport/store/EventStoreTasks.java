/*
 * Bundles many small callbacks into one class, and the type value fixed at construction picks the
 * branch each method runs. The extra constructor arguments are not stored, so every branch works
 * only from the arguments of the method being called. apply either loads the distinct transport
 * contexts that have stored events from a SQLite database or reports whether a cursor has rows.
 * accept sends one lifecycle or playback call to a StateObserver or SessionListener, and runOn
 * acts on a Controller. runRemote, deliver and handle forward to a callback, a listener or a
 * session stub.
 */
package app.transport.store;

import app.builder.ContextBuilder;
import app.priority.PriorityMapping;
import app.support.ClientInfo;
import app.support.CommandResult;
import app.support.Controller;
import app.support.ControllerImpl;
import app.support.ControllerTask;
import app.support.ListenerEvent;
import app.support.ListenerTask;
import app.support.QueuedTask;
import app.support.RemoteCallback;
import app.support.RemoteTask;
import app.support.SessionCommandTask;
import app.support.SessionListener;
import app.support.SessionStub;
import app.support.StateObserver;
import app.transport.TransportContext;
import app.util.StateChecks;
import app.util.ValueConsumer;

import app.future.FutureResults;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Small callbacks of several kinds; {@code type} selects which one runs. */
public final class EventStoreTasks
    implements StoreFunction, ValueConsumer, ControllerTask, SessionCommandTask, RemoteTask, ListenerTask {
  /**
   * Every method switches on this value; a type that a method does not name falls to that method's
   * default branch.
   */
  public final int type;

  public EventStoreTasks(Controller controller, int type) {
    this.type = type;
  }

  public EventStoreTasks(Object first, int type, Object second) {
    this.type = type;
  }

  public EventStoreTasks(int type) {
    this.type = type;
  }

  /**
   * Types 12 and 13 do nothing; any other type passes code to the callback unchanged.
   */
  @Override
  public void runRemote(RemoteCallback callback, int code) throws RemoteException {
    switch (this.type) {
      case 12:
      {
        return;
      }
      case 13:
      {
        return;
      }
      default:
        callback.onResult(code);
        return;
    }
  }

  /**
   * Types 3 to 5 expect a StateObserver and all other types a SessionListener, so passing the
   * other kind throws ClassCastException; types 4 and 5 both call onReset, and any unnamed type
   * calls onSeekToDefault.
   */
  @Override
  public void accept(Object value) {
    switch (this.type) {
      case 3:
        ((StateObserver) value).onReleased();
        return;
      case 4:
      {
        StateObserver updateRelArr = (StateObserver) value;
        updateRelArr.onReset();
        return;
      }
      case 5:
      {
        StateObserver observer = (StateObserver) value;
        observer.onReset();
        return;
      }
      case 17:
      {
        SessionListener listener = (SessionListener) value;
        listener.onPlay();
        return;
      }
      case 18:
      {
        SessionListener listener = (SessionListener) value;
        listener.onPause();
        return;
      }
      case 19:
      {
        SessionListener listener = (SessionListener) value;
        listener.onStop();
        return;
      }
      case 20:
      {
        SessionListener listener = (SessionListener) value;
        listener.onPrepare();
        return;
      }
      case 21:
      {
        SessionListener listener = (SessionListener) value;
        listener.onSkipToNext();
        return;
      }
      case 22:
      {
        SessionListener listener = (SessionListener) value;
        listener.onSkipToPrevious();
        return;
      }
      case 24:
      {
        SessionListener listener = (SessionListener) value;
        listener.onFastForward();
        return;
      }
      case 25:
      {
        SessionListener listener = (SessionListener) value;
        listener.onRewind();
        return;
      }
      default:
      {
        SessionListener listener = (SessionListener) value;
        listener.onSeekToDefault();
      }
    }
  }

  @Override
  public Object apply(Object value) {
    switch (this.type) {
      case 0:
      {
        SQLiteDatabase db = (SQLiteDatabase) value;
        // The join with DISTINCT lists a context once however many events point at it, and
        // contexts without events are left out; the columns are then read by index, with 1 as
        // name, 2 as priority and 3 as extras.
        Cursor cursor = db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            new String[0]);
        // The finally block closes the cursor even when decoding or building a context throws.
        try {
          List contexts = new ArrayList();
          while (cursor.moveToNext()) {
            ContextBuilder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.priority = PriorityMapping.fromInt(cursor.getInt(2));
            String serializedExtra = cursor.getString(3);
            // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT); a SQL NULL keeps
            // extras null rather than an empty array.
            builder.extras = serializedExtra == null ? null : Base64.decode(serializedExtra, 0);
            contexts.add(builder.build());
          }
          return contexts;
        } finally {
          cursor.close();
        }
      }
      default:
        // Any other type treats value as a cursor and returns a boxed Boolean, for example 0 rows
        // gives false and 3 rows gives true.
        Cursor cursor = (Cursor) value;
        return cursor.getCount() > 0;
    }
  }

  @Override
  public void runOn(Controller event) {
    switch (this.type) {
      case 6:
        {
          // Only when connected, this passes to StateChecks.checkState whether the current
          // thread's looper is the applicationHandler's; the getClass() calls throw
          // NullPointerException if impl or its listener is null.
          if (event.isConnected()) {
            ControllerImpl forwardReuseTable = event.impl;
            forwardReuseTable.getClass();
            StateChecks.checkState(Looper.myLooper() == forwardReuseTable.applicationHandler.getLooper());
            ControllerImpl forwardReuseTable2 = event.impl;
            forwardReuseTable2.listener.getClass();
          }
          return;
        }
      case 7:
        {
          // Type 7 sends event code 26 with a ListenerEvent built from 12 to the controller's
          // listeners.
          event.listeners.sendEvent(26, new ListenerEvent(12));
          return;
        }
      case 8:
        {
          // Type 8 requires impl to be non-null, then posts to impl a QueuedTask built from 0 and
          // impl itself.
          Objects.requireNonNull(event.impl);
          ControllerImpl forwardReuseTable = event.impl;
          forwardReuseTable.post(new QueuedTask(0, forwardReuseTable));
          return;
        }
      case 9:
        throw new ClassCastException();
      case 10:
        {
          if (event.isConnected()) {
            ControllerImpl forwardReuseTable = event.impl;
            forwardReuseTable.getClass();
            StateChecks.checkState(Looper.myLooper() == forwardReuseTable.applicationHandler.getLooper());
            ControllerImpl forwardReuseTable2 = event.impl;
            forwardReuseTable2.listener.getClass();
          }
          return;
        }
      default:
        {
          if (event.isConnected()) {
            ControllerImpl forwardReuseTable = event.impl;
            forwardReuseTable.getClass();
            StateChecks.checkState(Looper.myLooper() == forwardReuseTable.applicationHandler.getLooper());
            ControllerImpl forwardReuseTable2 = event.impl;
            forwardReuseTable2.listener.getClass();
          }
          return;
        }
    }
  }

  /**
   * Both branches call onItemsAdded with the same list, and the ClientInfo argument is not used.
   */
  @Override
  public void deliver(SessionListener listener, ClientInfo activityEngine, List list) {
    switch (this.type) {
      case 27:
        listener.onItemsAdded(list);
        return;
      default:
        listener.onItemsAdded(list);
    }
  }

  /**
   * Types 15, 16 and 23 throw ClassCastException; any other type connects the stub with the given
   * ClientInfo, throws NullPointerException if its callback is null, and returns a future already
   * completed with CommandResult(-6), ignoring quality.
   */
  @Override
  public Object handle(SessionStub stub, ClientInfo parentFragment, int quality) {
    switch (this.type) {
      case 15:
        throw new ClassCastException();
      case 16:
        throw new ClassCastException();
      case 23:
        throw new ClassCastException();
      default:
        stub.connect(parentFragment);
        stub.callback.getClass();
        return FutureResults.immediate(new CommandResult(-6));
    }
  }
}
