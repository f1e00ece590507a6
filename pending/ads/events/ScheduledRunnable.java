/*
 * Runnable that, when run, passes its stored item first to the dispatcher's handleItem and then to
 * the static Dispatcher.dispatchItem, with the captured time and flag; variant only changes the
 * boolean passed just before flag.
 */
package ads.events;

public final class ScheduledRunnable implements Runnable {

  public final int variant;
  public final Dispatcher dispatcher;
  public final StoredItem item;
  public final long time;
  public final boolean flag;

  public ScheduledRunnable(Dispatcher loader, StoredItem workItem, long time, boolean flag, int variant) {
    this.variant = variant;
    this.dispatcher = loader;
    this.item = workItem;
    this.time = time;
    this.flag = flag;
  }

  @Override
  public final void run() {
    // variant 0 dispatches with false, every other variant with true
    switch (variant) {
      case 0:
        dispatcher.handleItem(item);
        Dispatcher.dispatchItem(dispatcher, item, time, false, flag);
        return;
      default:
        dispatcher.handleItem(item);
        Dispatcher.dispatchItem(dispatcher, item, time, true, flag);
        return;
    }
  }
}
