/*
 * Maps a cache key to a file and stores a binding under a key.
 */
package app.util.misc;

import binding.IncludeBinding;

import keys.CacheKey;

import java.io.File;

public interface FileResolver {
    File resolveFile(CacheKey cacheKey);

    void store(CacheKey cacheKey, IncludeBinding includeBinding);
}
