/*
 * Checks that the Application Robolectric creates from the manifest is a PusherApplication whose
 * onCreate stored itself in the static instance and set the is_method_called flag.
 */
package valrovel.com.mindset_achieveyourgoals;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PusherApplicationTest {
    @Test
    public void onCreateFromTheManifestMarksTheLaunch() {
        // The cast fails if the manifest names another Application class; Robolectric has already
        // run onCreate before the test body.
        PusherApplication app = (PusherApplication) RuntimeEnvironment.getApplication();
        assertSame(app, PusherApplication.instance);
        assertTrue(app.getSharedPreferences("is_method_called", Context.MODE_PRIVATE)
                .getBoolean("is_method_called", false));
    }
}
