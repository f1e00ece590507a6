/*
 * An immutable record that pairs a stored row id with its transport context and event. Equality
 * and hashing use all three fields, so the same id with a different event counts as a different
 * value. Both object fields must be non-null, since equals, hashCode and toString use them
 * directly.
 */
package app.transport.store;

import app.transport.TransportContext;
import app.transport.TransportEvent;

/**
 * Event that should be persisted.
 */
public final class PersistedEvent {
  public final long id;
  public final TransportContext transportContext;
  public final TransportEvent event;

  public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      return this.id == that.id
          && this.transportContext.equals(that.transportContext)
          && this.event.equals(that.event);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to an int by xoring its high and low halves; for id 5, h goes from
    // 1000003 to 1000006.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= transportContext.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{"
        + "id=" + id + ", "
        + "transportContext=" + transportContext + ", "
        + "event=" + event
        + "}";
  }
}
