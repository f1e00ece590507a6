/*
 * Supplies values on demand from an Android Context held in an InstanceHolder: for type 0 the
 * package name, and for every other type a new BackendContext built from that context plus a
 * JsonFlattener and JsonSerializer, each constructed with 2. The context is read from the holder's
 * instance on each get() call, so the holder must be filled before the first call.
 */
package app.transport.store;

import android.content.Context;

import app.backend.BackendContext;
import app.inject.InstanceHolder;
import app.inject.ValueProvider;
import app.json.JsonFlattener;
import app.serial.JsonSerializer;

/** Provides the package name (type 0) or a new backend context (any other type). */
public final class ContextProviderFactory implements ValueProvider {
  public final int type;
  public final InstanceHolder contextProvider;

  public ContextProviderFactory(InstanceHolder contextProvider, int type) {
    this.type = type;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
      {
        Context app = (Context) contextProvider.instance;
        Object ret = app.getPackageName();
        // A null package name becomes a NullPointerException instead of being returned, so type 0
        // never yields null.
        if (ret == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return ret;
      }
      default:
      {
        Context app = (Context) contextProvider.instance;
        // A new flattener and serializer are made on every call, so two results of get() share
        // neither.
        JsonFlattener jsonFlattener = new JsonFlattener(2);
        JsonSerializer jsonSerializer = new JsonSerializer(2);

        Object ret = new BackendContext(app, jsonFlattener, jsonSerializer);
        return ret;
      }
    }
  }
}
