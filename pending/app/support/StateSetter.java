/*
 * Holds a kind, a target object and an int value, and applies the value to the target in three
 * ways. dispatch hands the value to a Listener, reading the target as Settings for kind 1 or as an
 * Event otherwise. updateState moves a SideSheetBehavior to that state, posting a runnable instead
 * while a layout is pending. sendResult delivers the value with the held request to a
 * RemoteCallback.
 */
package app.support;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.play_billing.f0;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.accessibility.Handler2;
import app.config.Settings;
import app.events.Event;
import app.events.Listener;
import app.util.Callback;

import java.lang.ref.Reference;

public final class StateSetter
implements Sink2,
Callback,
Handler2 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The target must match the method used, or the cast there throws ClassCastException.
     */
    public StateSetter(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void dispatch(Object argument) {
        Listener listener;
        int n = this.kind;
        switch (n) {
            default: {
                listener = (Listener)argument;
                n = this.value;
                break;
            }
            case 1: {
                listener = (Listener)argument;
                Settings settings = (Settings)this.target;
                n = this.value;
                listener.onValueChanged(settings.value, n);
                return;
            }
        }
        // Every kind but 1 ends here.
        listener.onEvent((Event)this.target, n);
    }

    @Override
    public final boolean updateState(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
        sideSheetBehavior.getClass();
        int state = this.value;
        if (state != 1 && state != 2) {
            Object sheet = sideSheetBehavior.p;
            // If the reference is null or cleared, the else branch passes the state to the
            // behavior directly.
            if (sheet != null && ((Reference)sheet).get() != null) {
                sheet = (View)sideSheetBehavior.p.get();
                SettleRunnable settleRunnable = new SettleRunnable(state, 4, sideSheetBehavior);
                ViewParent viewParent = ((View)sheet).getParent();
                // Defer while a layout pass is pending on an attached view
                if (viewParent != null && viewParent.isLayoutRequested() && ((View)sheet).isAttachedToWindow()) {
                    ((View)sheet).post(settleRunnable);
                } else {
                    // Runs at once when no layout is pending or the view is detached.
                    settleRunnable.run();
                }
            } else {
                sideSheetBehavior.s(state);
            }
            return true;
        }
        // Only 1 and 2 get here; 1 names DRAGGING and 2 names SETTLING.
        String name = state == 1 ? "DRAGGING" : "SETTLING";
        throw new IllegalArgumentException(f0.i(new StringBuilder("STATE_"), name, " should not be set externally."));
    }

    @Override
    public final void sendResult(RemoteCallback remoteCallback, int code) throws RemoteException {
        remoteCallback.deliverResult(((RequestHolder)this.target).request, code, this.value);
    }
}
