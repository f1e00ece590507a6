/*
 * Produces one result per kind from two constructor shapes. Kinds 0 to 3 come from the string
 * constructor: the holder's context is initialized, its cache store must be non-null, and the
 * three strings go to fetch for kinds 0 and 1 or to fetchAll for kinds 2 and 3. Kind 4 comes from
 * the four-object constructor. When an ads flag is on and the request carries a bundle, it records
 * an HTTP-response-ready event, then builds the result from three ir values.
 */
package ads.events;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Zk;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.wm;

import config.AdsFlags;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import services.AdsServices;
import util.StringUtils;

public final class ResultCallable implements Callable {
  public final int kind;
  /**
   * The four slots hold the strings and the holder for kinds 0 to 3, or the request and three ir
   * values for kind 4, and call casts them according to kind.
   */
  public final Object third;
  public final Object fourth;
  public final Object first;
  public final Object second;

  public ResultCallable(AppHolder bridge, String verb, String path, String tag, int n) {
    this.kind = n;
    this.first = verb;
    this.second = path;
    this.third = tag;
    this.fourth = bridge;
  }

  public ResultCallable(cc adRequest, ir codec, ir auth, ir headers) {
    // This constructor fixes kind at 4, so call takes the default branch.
    this.kind = 4;
    this.first = adRequest;
    this.second = codec;
    this.third = auth;
    this.fourth = headers;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    switch (this.kind) {
      case 0: {
        AppHolder bridge = (AppHolder)this.fourth;
        bridge.context.init();
        CacheStore store = bridge.context.cacheStore;
        // A missing cache store fails here, before any fetch is attempted.
        Checks.requireNonNull(store);
        return store.fetch((String)this.first, (String)this.second, (String)this.third);
      }
      case 1: {
        AppHolder bridge = (AppHolder)this.fourth;
        bridge.context.init();
        CacheStore store = bridge.context.cacheStore;
        Checks.requireNonNull(store);
        return store.fetch((String)this.first, (String)this.second, (String)this.third);
      }
      case 2: {
        AppHolder bridge = (AppHolder)this.fourth;
        bridge.context.init();
        CacheStore store = bridge.context.cacheStore;
        Checks.requireNonNull(store);
        return store.fetchAll((String)this.first, (String)this.second, (String)this.third);
      }
      case 3: {
        AppHolder bridge = (AppHolder)this.fourth;
        bridge.context.init();
        CacheStore store = bridge.context.cacheStore;
        Checks.requireNonNull(store);
        return store.fetchAll((String)this.first, (String)this.second, (String)this.third);
      }
      default: {
        q7_2 flag = v7_2.k2;
        // A break skips only the event recording; the result below is still built.
        if (!((Boolean)AdsFlags.instance.store.get(flag)).booleanValue()) break;
        Bundle bundle = ((cc)this.first).X;
        // Requests without a bundle record no event.
        if (bundle == null) break;
        String eventName = Zk.HTTP_RESPONSE_READY.zza();
        StringUtils.recordEvent(AdsServices.instance.clock, bundle, eventName);
      }
    }
    // Cases 0 to 3 return early, so only the default branch reaches this line, combining the N
    // values of the second, third and fourth slots.
    return new tm((wm)((ir)this.second).N.get(), (JSONObject)((ir)this.third).N.get(), (dc)((ir)this.fourth).N.get());
  }
}
