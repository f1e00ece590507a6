/*
 * Reports progress as a two-argument suspend lambda. invoke builds a fresh copy through create and
 * runs it at once, and invokeSuspend passes the counter's current element and the flag's field a
 * to the listener without ever suspending.
 */
package app.data;

import app.progress.ProgressListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ProgressNotifier extends SuspendLambda implements Function2 {
    public final ProgressListener listener;
    /**
     * Shared mutable counter. element is read when the body runs, not when the lambda is built, so
     * any change the owner makes before then is what gets reported.
     */
    public final Ref.IntRef count;
    public final n7.n_2 flag;

    public ProgressNotifier(ProgressListener progressListener, Ref.IntRef intRef, n7.n_2 flag, Continuation continuation) {
        super(2, continuation);
        this.listener = progressListener;
        this.count = intRef;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument is cast to x7.w_2 and otherwise ignored, because create copies only
        // the captured listener, counter and flag.
        return ((ProgressNotifier) create((x7.w_2) value, (Continuation<Object>) value2)).invokeSuspend(Unit .INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressNotifier(this.listener, this.count, this.flag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        this.listener.onProgress(Integer.valueOf(this.count.element), this.flag.a);
        return Unit.INSTANCE;
    }
}
