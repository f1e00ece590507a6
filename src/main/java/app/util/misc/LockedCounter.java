/*
 * An int count paired with a ReentrantLock that this class itself never takes.
 */
package app.util.misc;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
