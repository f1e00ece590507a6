/*
 * Runs AppLaunch through JUnitCore, prints each failure's header, message and stack trace to
 * stderr, then prints one summary line with the elapsed seconds and exits with the outcome.
 */
package valrovel.com.mindset_achieveyourgoals.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start the app" outside `mvn test`: runs {@link AppLaunch} (a Robolectric JUnit4 class) with JUnitCore.
 * mvn -B test-compile exec:exec@start-app   (system property app.onboarded=true, or APP_ONBOARDED=true,
 * marks onboarding as done first, so the splash opens the main screen)
 */
public final class StartApp {
    public static void main(String[] args) {
        // A value the caller already set wins; only when it is unset is Robolectric told not to
        // use its preinstrumented jars.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        long t0 = System.nanoTime();
        Result r = JUnitCore.runClasses(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            f.getException().printStackTrace();
        }
        // Elapsed nanoseconds over 1e9 give seconds, e.g. 1,500,000,000 ns prints "1.5 s".
        System.out.printf("app %s in %.1f s%n", r.wasSuccessful() ? "started" : "FAILED", (System.nanoTime() - t0) / 1e9);
        // Exit code 0 or 1 lets the calling build step fail along with the run.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
