/*
 * Turns an asynchronous bitmap write into a blocking call. The constructor stores its four
 * arguments, then runBlocking runs BitmapSaveCoroutine on the IO dispatcher with this task as its
 * input, and returns only once the coroutine has ended.
 */
package storage;

import app.onboarding.BitmapSaveCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Saves a picked picture: building one runs BitmapSaveCoroutine on the IO dispatcher, which
 * writes the bitmap to getDir("mindset")/fileName.jpg and hands the directory (or null) to the
 * callback.
 */
public final class ImageSaveTask {
    /**
     * Public and typed as Object so BitmapSaveCoroutine, which receives the whole task, can read
     * all four.
     */
    public final Object context;
    public final Object fileName;
    public final Object bitmap;
    public final Object callback;

    public ImageSaveTask(Object context, Object fileName, Object bitmap, Object callback) {
        this.context = context;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.callback = callback;
        // Runs to its end before the constructor returns: the callers await the task, then read what the callback added.
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), new BitmapSaveCoroutine(this, null));
        } catch (InterruptedException e) {
            // runBlocking throws InterruptedException when its thread is interrupted; setting the
            // flag again lets the caller's thread still see it, though the save may not have
            // completed.
            Thread.currentThread().interrupt();
        }
    }
}
