/*
 * Defines a callback that receives a named custom action together with its extras Bundle.
 */
package app.playback;

import android.os.Bundle;

public interface CustomActionListener {

    public abstract void onCustomAction(String action, Bundle extras);
}
