/*
 * Plain static fields shared across screens; they last as long as the process, and nothing here
 * saves them.
 */
package utils;

/** Values kept for the running app: how often it has been opened, and the streak arc's last value. */
public final class AppSession {
    public static int openCount;
    public static int lastProgress;

    private AppSession() {
    }
}
