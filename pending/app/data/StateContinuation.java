/*
 * Stores the state of a suspended runState call on the repository, with fields for its two
 * callbacks, progress counter, flag and value across the suspension point. When it resumes,
 * invokeSuspend stores the value, sets the resumption bit in label and re-enters runState with
 * itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.repository.AppContextHolder;

public final class StateContinuation extends ContinuationImpl {
    public Function1 onSuccess;
    public Function1 onError;
    public Ref.IntRef progress;
    public n7.n_2 flag;
    public n7.p_2 value;
    public Object result;
    public int label;
    public final AppContextHolder repository;

    public StateContinuation(AppContextHolder repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return repository.runState(null, null, null, null, this);
    }
}
