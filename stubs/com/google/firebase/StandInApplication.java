// Part of the Firebase stand-ins (no Firebase API): Firebase's getInstance() takes no context, so
// the stand-ins find the running application here, to keep their data in its preferences and
// files dir.
package com.google.firebase;

import android.content.Context;

public final class StandInApplication {
    private StandInApplication() {
    }

    public static Context get() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
        throw new IllegalStateException("No running application");
    }
}
