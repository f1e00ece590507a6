/*
 * Supplies a time value in milliseconds to callers that need one.
 */
package ads.api;

public interface TimedSource {
  long getTimeMillis();
}
