/*
 * Stores the state of a suspended fetchProfile call on the repository. When it resumes,
 * invokeSuspend keeps the delivered value, sets the resumption bit in label and calls fetchProfile
 * again with itself as the continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.AppContextHolder;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppContextHolder repository;

    public ProfileContinuation(AppContextHolder repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return repository.fetchProfile(null, this);
    }
}
