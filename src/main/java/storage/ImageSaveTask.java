package storage;

import app.onboarding.BitmapSaveCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Saves a picked picture: building one starts BitmapSaveCoroutine on the IO dispatcher, which
 * writes the bitmap to getDir("mindset")/fileName.jpg and hands the directory (or null) to the
 * callback.
 */
public final class ImageSaveTask {
    public final Object context;
    public final Object fileName;
    public final Object bitmap;
    public final Object callback;

    public ImageSaveTask(Object context, Object fileName, Object bitmap, Object callback) {
        this.context = context;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.callback = callback;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new BitmapSaveCoroutine(this, null));
    }
}
