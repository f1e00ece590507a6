package app.transport.store;

/**
 * Configuration of the event store.
 */
public final class EventStoreConfig {
  /**
   * The default config.
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(
          10485760L /* 10 MB. */, 200, 10000, 604800000L /* 7 days. */, 81920 /* 80 KB. */);

  /**
   * The maximum size of the events database in bytes.
   */
  public final long maxStorageSizeInBytes;

  /**
   * The number of events loaded from the DB in one batch.
   */
  public final int loadBatchSize;

  /**
   * Time in milliseconds a thread may wait to enter the critical section.
   */
  public final int criticalSectionEnterTimeoutMs;

  /**
   * Maximum age of event that will be kept in the storage during clean up.
   */
  public final long eventCleanUpAge;

  /**
   * Maximum size in bytes of a single row stored in the storage.
   */
  public final int maxBlobByteSizePerRow;

  /**
   * Values are stored as given with no range checks, so zero or negative sizes and timeouts are
   * passed on unchanged to whatever reads them.
   */
  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    // Cleanup age is in milliseconds; the default 604800000 is 7 × 24 × 60 × 60 × 1000, that is
    // seven days.
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares all five fields, so two configs built from the same numbers are equal even
    // when they are different instances.
    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;
      return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes
          && this.loadBatchSize == that.loadBatchSize
          && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
          && this.eventCleanUpAge == that.eventCleanUpAge
          && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes the result depend on field order, so swapping
    // two equal-typed values changes the hash.
    h *= 1000003;
    // Each long field is folded to an int by XOR of its high and low 32 bits, matching
    // Long.hashCode; 10485760 has zero high bits and folds to itself.
    h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
    h *= 1000003;
    h ^= loadBatchSize;
    h *= 1000003;
    h ^= criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h *= 1000003;
    h ^= maxBlobByteSizePerRow;
    return h;
  }

  @Override
  public final String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes=" + maxStorageSizeInBytes + ", "
        + "loadBatchSize=" + loadBatchSize + ", "
        + "criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs + ", "
        + "eventCleanUpAge=" + eventCleanUpAge + ", "
        + "maxBlobByteSizePerRow=" + maxBlobByteSizePerRow
        + "}";
  }
}
