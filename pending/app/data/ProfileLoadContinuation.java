/*
 * Holds the saved state of a suspended loadProfile call on the holder and, when resumed, re-enters
 * loadProfile with itself as the continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.AppContextHolder;
import kotlin.jvm.functions.Function1;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public Function1 callback;
    public final AppContextHolder holder;
    public AppContextHolder dbHolder;
    /**
     * Resume point used by loadProfile; invokeSuspend only adds the sign bit and keeps the lower
     * bits.
     */
    public int label;
    public Object result;

    public ProfileLoadContinuation(AppContextHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null and this object is the continuation; whatever loadProfile
        // returns, including a suspended marker, goes straight back to the caller.
        return holder.loadProfile(null, null, this);
    }
}
