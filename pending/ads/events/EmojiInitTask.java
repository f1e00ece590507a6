/*
 * Runs one of two small startup jobs chosen by kind: kind 0 increments a shared atomic counter,
 * kind 1 loads emoji data inside a trace section, and other kinds do nothing.
 */
package ads.events;

import android.os.Trace;

import com.google.android.gms.internal.measurement.j2_2;

import emoji.EmojiLoader;
import tracing.Tracing;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int useAsync) {
        this.kind = useAsync;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                j2_2.i.incrementAndGet();
                return;
            }
            case 1: {
                try {
                    int n = Tracing.state;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading happens only if the loader instance already exists; otherwise the
                    // trace section is just opened and closed.
                    if (EmojiLoader.instance != null) {
                        EmojiLoader.get().load();
                    }
                }
                catch (Throwable throwable) {
                    int n = Tracing.state;
                    // The section is ended before rethrowing, so it is closed on the failure path
                    // as well as on the normal one.
                    Trace.endSection();
                    throw throwable;
                }
                Trace.endSection();
                return;
            }
            default: {
                return;
            }
        }
    }
}
