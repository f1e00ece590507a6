/*
 * Loads a request together with a bundle through the holder's context, initializing the context
 * first. Both branches run the same init-then-load steps, so kind does not change the result.
 */
package ads.events;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
  public final int kind;
  public final AppHolder holder;
  public final RequestData request;
  public final Bundle bundle;

  public BundleCallable(AppHolder bridge, RequestData request, Bundle bundle, int n) {
    this.kind = n;
    this.request = request;
    this.bundle = bundle;
    this.holder = bridge;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0: {
        AppHolder bridge = this.holder;
        // init runs before every load, so load always sees an initialized context.
        bridge.context.init();
        return bridge.context.load(this.request, this.bundle);
      }
    }
    AppHolder bridge = this.holder;
    bridge.context.init();
    return bridge.context.load(this.request, this.bundle);
  }
}
