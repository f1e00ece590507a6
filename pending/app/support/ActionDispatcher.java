/*
 * Pairs an int value with a kind code, and each callback picks by kind which call receives that
 * value. dispatch either writes the value into a State's mode or passes it to a Listener. accept
 * routes it to one of four Receiver methods. scheduleIfReady checks that it runs on the service's
 * looper thread, then attaches a SingleTapRunnable carrying the value to a new task.
 */
package app.support;

import android.os.Bundle;
import android.os.Looper;

import app.concurrent.Executor;
import app.concurrent.Task;
import app.events.Holder;
import app.events.Listener;
import app.state.Builder;
import app.state.State;
import app.util.Assert;
import app.util.Callback;
import app.util.RequestListener;

public final class ActionDispatcher
implements Callback,
Action,
RequestListener {
    public final int kind;
    public final int value;

    public ActionDispatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 1 sends dispatch to the State branch and accept to report.
     */
    public ActionDispatcher(int value, Args args, Bundle bundle) {
        this.kind = 1;
        this.value = value;
    }

    public ActionDispatcher(Builder builder, int value, Holder holder, Holder holder2) {
        this.kind = 7;
        this.value = value;
    }

    @Override
    public final void dispatch(Object argument) {
        switch (this.kind) {
            default: {
                State state = (State)argument;
                // getClass throws NullPointerException on a null state before any field is
                // written.
                state.getClass();
                int n = this.value;
                // Value 1 also marks the state dirty; value 3, for example, only sets mode to 3
                // and leaves dirty unchanged.
                if (n == 1) {
                    state.dirty = true;
                }
                state.mode = n;
                return;
            }
            // Kinds 0 and 6 fall out of the switch to the Listener call.
            case 0: 
            case 6: 
        }
        ((Listener)argument).onChange(this.value);
    }

    @Override
    public final void accept(Object argument) {
        int n = this.kind;
        switch (n) {
            default: {
                argument = (Receiver)argument;
                n = this.value;
                ((Receiver)argument).report(n);
                return;
            }
            case 4: {
                argument = (Receiver)argument;
                n = this.value;
                ((Receiver)argument).apply(n);
                return;
            }
            case 3: {
                argument = (Receiver)argument;
                n = this.value;
                ((Receiver)argument).select(n);
                return;
            }
            // Kind 2 has no body, so it leaves the switch and reaches update; kinds other than 2,
            // 3 and 4 call report.
            case 2: 
        }
        argument = (Receiver)argument;
        n = this.value;
        ((Receiver)argument).update(n);
    }

    @Override
    public final void scheduleIfReady(RequestHolder requestHolder) {
        // When the holder is not ready, nothing is scheduled and the method returns without
        // effect.
        if (requestHolder.isReady()) {
            Service service = requestHolder.service;
            service.getClass();
            // True only when the caller runs on the looper the service handler is bound to.
            boolean onServiceThread = Looper.myLooper() == service.handler.getLooper();
            Assert.check(onServiceThread);
            service.lock.getClass();
            Task task = TaskRunner.create();
            int n = this.value;
            task.addListener(new SingleTapRunnable(requestHolder, task, n, 0), Executor.INSTANCE);
        }
    }
}
