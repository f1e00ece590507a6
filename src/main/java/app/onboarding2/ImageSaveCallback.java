/*
 * Completion callback for an image save that records where the file went. Given the folder path
 * the save reports, it appends the expected file path to a shared list and logs it. On a null path
 * it logs a warning naming the source instead.
 */
package app.onboarding2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ImageSaveCallback implements Function1 {

    public final ArrayList savedPaths;
    public final String fileNamePrefix;
    public final String sourceUri;

    public ImageSaveCallback(String fileNamePrefix, String sourceUri, ArrayList savedPaths) {
        this.savedPaths = savedPaths;
        this.fileNamePrefix = fileNamePrefix;
        this.sourceUri = sourceUri;
    }

    @Override
    public final Object invoke(Object path) {
        String savedPath = (String) path;

        if (savedPath != null) {
            // The entry is folder + "/" + prefix + ".jpg", so folder /data/x and prefix 1700 give
            // /data/x/1700.jpg. The coroutines in this package pass the same base name here and to
            // the save task.
            String fullPath = savedPath + "/" + this.fileNamePrefix + ".jpg";
            this.savedPaths.add(fullPath);

            Timber.i("Image saved at: " + savedPath);
        } else {
            Timber.w("Failed to save image for URI: " + this.sourceUri);
        }

        return Unit.INSTANCE;
    }
}
