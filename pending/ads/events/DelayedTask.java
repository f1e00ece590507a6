/*
 * Runs a delayed service step. Kind 0 treats the target as a ServiceTask and calls runAt with the
 * delay. Any other kind treats it as a ServiceRunner, executes the context's service task, and
 * then clears the runner's pending slot.
 */
package ads.events;

public final class DelayedTask implements Runnable {
  public final int kind;
  public final long delay;
  public final ServiceTarget target;

  public DelayedTask(ServiceTarget target, long delay, int n) {
    this.kind = n;
    this.delay = delay;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        ((ServiceTask)this.target).runAt(this.delay);
        return;
      }
    }
    ServiceRunner runner = (ServiceRunner)this.target;
    ServiceTask task = ((AppContext)runner.appContext).serviceTask;
    AppContext.attach(task);
    task.execute(this.delay);
    // pending is cleared only after execute returns, which marks that no task is outstanding.
    runner.pending = null;
  }
}
