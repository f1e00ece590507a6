/*
 * LRU map that weighs each entry by its SizedValue size, counting null as 1. On removal it hands
 * each non-null value back to the cache manager's cache, but only once cacheManager has been
 * assigned.
 */
package app.util.misc;

import cache.CacheManager;
import cache.SizedValue;

import lru.LruMapBase;

public final class SizedLruCache extends LruMapBase {
    public CacheManager cacheManager;

    @Override
    public final int sizeOf(Object obj) {
        SizedValue sizedValue = (SizedValue) obj;
        return sizedValue == null ? 1 : sizedValue.size();
    }

    public SizedLruCache(int initialCapacity, long maxSize) {
        super(initialCapacity, maxSize);
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        SizedValue sizedValue = (SizedValue) obj2;
        CacheManager cacheManager = this.cacheManager;
        if (cacheManager == null || sizedValue == null) {
            return;
        }
        cacheManager.cache.release(sizedValue, true);
    }
}
