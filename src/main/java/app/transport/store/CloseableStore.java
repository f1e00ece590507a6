package app.transport.store;

import java.io.Closeable;

/**
 * A store that can be closed.
 */
public interface CloseableStore extends Closeable {}
