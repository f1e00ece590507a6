/*
 * Runs one deferred task on a shared Dispatcher, picked by the action code given at construction.
 * Code 0 attaches the dispatcher's player listener to its player wrapper. Code 1 calls h on the
 * held MediaSessionService with the session handle and false. Code 2 pushes a fresh player
 * snapshot to every connected controller and to the legacy callback, then schedules an update. Any
 * other code only schedules an update.
 */
package app.support;

import android.os.RemoteException;

import androidx.media3.session.MediaSessionService;

import java.util.List;

import mediautil.Assert;
import merged.CompositeHolder;
import merged.ServiceHolder;

public final class MediaSessionRunnable
implements Runnable {
    public final int action;
    public final Dispatcher session;

    public MediaSessionRunnable(Dispatcher session, int action) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.session;
        int n =
        this.action;

        switch (n) {
            default:
                dispatcher.scheduleUpdate();
                return;
            case 2: {
                Object object = dispatcher.lock;
                // released is read while holding dispatcher.lock; once it is set, the task returns
                // before taking a snapshot, sending anything or scheduling an update.
                synchronized (object) {
                    if (dispatcher.released) {
                        return;
                    }
                }
                PlayerSnapshot snapshot = dispatcher.playerWrapper.snapshot();
                // Nothing is sent while a message with what 1 is queued on the handler, or when
                // SnapshotRules.shouldNotify rejects the snapshot for the session commands;
                // scheduleUpdate below still runs in both cases.
                if (!dispatcher.handler.hasMessages(1) && SnapshotRules.shouldNotify(snapshot, dispatcher.sessionState.commands)) {
                    CompositeHolder controllers = dispatcher.stub.controllers;
                    List list = controllers.controllerList();
                    for (int i = 0; i < list.size(); ++i) {
                        Options controllerInfo = (Options)list.get(i);
                        // Each controller's own grants of commands 16 and 17 go into its
                        // ResultForwarder, along with the snapshot that every controller shares.
                        boolean bl = controllers.hasCommand(controllerInfo, 16);
                        boolean bl2 = controllers.hasCommand(controllerInfo, 17);
                        dispatcher.sendToController(controllerInfo, new ResultForwarder(snapshot, bl, bl2, controllerInfo));
                    }
                    // A RemoteException from the legacy callback is only logged as a warning, so
                    // control still reaches scheduleUpdate.
                    try {
                        dispatcher.legacyStub.callback.onPlayerInfoChanged(0, snapshot, true, true, 0);
                    }
                    catch (RemoteException remoteException) {
                        Assert.logWarning("MediaSessionImpl", "Exception in using media1 API", remoteException);
                    }
                }
                dispatcher.scheduleUpdate();
                return;
            }
            case 1: {
                ServiceHolder holder = dispatcher.serviceHolder;
                // With no service holder nothing is called.
                if (holder != null) {
                    SessionHandle handle = dispatcher.sessionHandle;
                    ((MediaSessionService)holder.service).h(handle, false);
                }
                return;
            }
            case 0: {
                PlayerListener listener = dispatcher.playerListener;
                if (listener != null) {
                    dispatcher.playerWrapper.attachListener(listener);
                }
                return;
            }
        }
    }
}
