/*
 * LiveData Observer that adapts a Kotlin Function1 callback, with kind naming the class the
 * delegate must be. onChanged forwards each emitted value to the delegate's invoke. equals and
 * hashCode both defer to the delegate, so two wrappers around equal callbacks compare equal. Each
 * case casts to the class its kind names, so a mismatched kind and delegate throws
 * ClassCastException on first use. Kind 8 accepts any Function1, and any kind outside 0 to 8
 * expects a SubscriptionPriceCallback.
 */
package app.ui.listeners;

import app.goals.ProfileActionHandler;
import app.goals.ResultHandler;
import app.goals.VisionObserver;
import app.removeads.listeners.SubscriptionPriceCallback;

import app.manifest.AffirmationsObserver;
import app.manifest.ManifestObserver;
import app.manifest.CardObserver;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Observer that forwards to one of several callback types, chosen by kind
public final class ObserverWrapper implements Observer {
    /**
     * Set once at construction. Kinds 0 to 7 and all other values outside 0 to 8 pair with
     * specific callback classes, while 8 pairs with any Function1.
     */
    public final int kind;
    /**
     * Stored as given; the same instance receives every emitted value.
     */
    public final Function1 delegate;

    public ObserverWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts and then calls invoke with the value unchanged. For example, kind 1
        // around a GoalListUpdater passes an emitted List straight to that updater.
        switch (kind) {
            case 0:
                ((GoalsUpdateCallback) delegate).invoke(obj);
                break;
            case 1:
                ((GoalListUpdater) delegate).invoke(obj);
                break;
            case 2:
                ((ResultHandler) delegate).invoke(obj);
                break;
            case 3:
                ((ProfileActionHandler) delegate).invoke(obj);
                break;
            case 4:
                ((VisionObserver) delegate).invoke(obj);
                break;
            case 5:
                ((AffirmationsObserver) delegate).invoke(obj);
                break;
            case 6:
                ((CardObserver) delegate).invoke(obj);
                break;
            case 7:
                ((ManifestObserver) delegate).invoke(obj);
                break;
            case 8:
                // No cast here, so kind 8 works with any Function1 implementation.
                delegate.invoke(obj);
                break;
            default:
                ((SubscriptionPriceCallback) delegate).invoke(obj);
                break;
        }
    }

    /**
     * Returns the same delegate reference for every kind; the casts only check its type. equals
     * calls this on the other wrapper.
     */
    public final Function1 getDelegate() {
        switch (kind) {
            case 0:
                return (GoalsUpdateCallback) this.delegate;
            case 1:
                return (GoalListUpdater) this.delegate;
            case 2:
                return (ResultHandler) this.delegate;
            case 3:
                return (ProfileActionHandler) this.delegate;
            case 4:
                return (VisionObserver) this.delegate;
            case 5:
                return (AffirmationsObserver) this.delegate;
            case 6:
                return (CardObserver) this.delegate;
            case 7:
                return (ManifestObserver) this.delegate;
            case 8:
                return this.delegate;
            default:
                return (SubscriptionPriceCallback) this.delegate;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality ignores kind and compares this delegate with the other wrapper's delegate using
        // the delegate's own equals. null and non-wrapper observers fail the instanceof checks and
        // return false. Calling getDelegate on the other wrapper runs that wrapper's cast, so
        // comparing with a mismatched wrapper throws. For example, two kind-1 wrappers around the
        // same GoalListUpdater are equal.
        switch (kind) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((GoalsUpdateCallback) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((GoalListUpdater) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 2:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((ResultHandler) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 3:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((ProfileActionHandler) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 4:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((VisionObserver) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 5:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((AffirmationsObserver) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 6:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((CardObserver) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 7:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((ManifestObserver) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            case 8:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && this.delegate.equals(((ObserverWrapper) obj).getDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((SubscriptionPriceCallback) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the delegate alone, matching equals, which also looks only at the delegate.
        switch (kind) {
            case 0:
                return ((GoalsUpdateCallback) this.delegate).hashCode();
            case 1:
                return ((GoalListUpdater) this.delegate).hashCode();
            case 2:
                return ((ResultHandler) this.delegate).hashCode();
            case 3:
                return ((ProfileActionHandler) this.delegate).hashCode();
            case 4:
                return ((VisionObserver) this.delegate).hashCode();
            case 5:
                return ((AffirmationsObserver) this.delegate).hashCode();
            case 6:
                return ((CardObserver) this.delegate).hashCode();
            case 7:
                return ((ManifestObserver) this.delegate).hashCode();
            case 8:
                return this.delegate.hashCode();
            default:
                return ((SubscriptionPriceCallback) this.delegate).hashCode();
        }
    }
}
