/*
 * Defines a callback that is handed the new extras Bundle when the extras change.
 */
package app.playback;

import android.os.Bundle;

public interface ExtrasListener {

    public abstract void onExtrasChanged(
            Bundle extras);
}
