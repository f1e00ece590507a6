/*
 * Checks that ImageSaveTask, given a context, a name and a bitmap, writes the bitmap as a JPEG
 * into the app's private mindset directory and passes that directory's path to its callback while
 * the constructor runs.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveTaskTest {
    @Test
    public void aPickedPictureIsWrittenToTheMindsetDirAndItsDirReportedBeforeTheTaskReturns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A one-element array holds the path, because the lambda can only capture effectively
        // final locals.
        String[] reported = new String[1];
        Function1<Object, Unit> callback = dir -> {
            reported[0] = (String) dir;
            return Unit.INSTANCE;
        };

        // The save has ended when the task is built: its callers read what the callback added next.
        new ImageSaveTask(context, "1700000000000", bitmap, callback);

        File dir = context.getDir("mindset", Context.MODE_PRIVATE);
        assertEquals(dir.getAbsolutePath(), reported[0]);
        // The file is named from the constructor's second argument plus ".jpg", and a non-zero
        // length shows that the bitmap was written.
        File saved = new File(reported[0], "1700000000000.jpg");
        assertTrue(saved.length() > 0);
    }
}
