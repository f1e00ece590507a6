/*
 * Wraps Kotlin's lazy(). The initializer runs at most once, on the first getValue(), and later
 * calls return the same object. Without a mode argument, LazyKt.lazy initializes under
 * synchronization, so concurrent first calls still run the initializer only once.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The screens' lazy holder (callers also name it lazy., lazyinit., delegates. and Z6.k_2): the
 * value, usually a view binding, is made by its initializer on the first getValue().
 */
public final class LazyBindingDelegate implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyBindingDelegate(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        // Reports whether a value has already been produced, without triggering the initializer.
        return this.lazy.isInitialized();
    }
}
