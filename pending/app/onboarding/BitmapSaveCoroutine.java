package app.onboarding;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.coroutines.Continuation;

import storage.ImageSaveTask;

/**
 * Saves the task's bitmap to app storage and hands the outcome to the task's callback.
 */
public final class BitmapSaveCoroutine extends f7.i_2 implements m7.p_2 {
    public final ImageSaveTask saveTask;

    public BitmapSaveCoroutine(ImageSaveTask saveTask, Continuation continuation) {
        super(2, continuation);
        this.saveTask = saveTask;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Builds a fresh instance for this call and runs it at once.
        BitmapSaveCoroutine create = (BitmapSaveCoroutine) k((x7.w_2) obj, (Continuation) obj2);
        Z6.n_2 unit = Z6.n_2.a;
        create.n(unit);
        return unit;
    }

    @Override
    public final Continuation k(Object value, Continuation continuation) {
        return new BitmapSaveCoroutine(this.saveTask, continuation);
    }

    @Override
    public final Object n(Object result) {
        e7.a_2 coroutineSingletons = e7.a_2.COROUTINE_SUSPENDED;
        I2.a_2.P(result);
        ImageSaveTask saveTask = this.saveTask;
        String imagePath = null;
        Bitmap bitmap = (Bitmap) saveTask.bitmap;
        saveTask.getClass();
        ContextWrapper cw = new ContextWrapper((Context) saveTask.context);
        // Private app directory, created if absent.
        File directory = cw.getDir("mindset", 0);
        File mypath = new File(directory, ((String) saveTask.fileName) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Written as PNG despite the .jpg name; PNG is lossless, so 70 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
            // Set only after compress returns, so any failure leaves it null.
            imagePath = directory.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ((m7.l) saveTask.callback).a(imagePath);
        return Z6.n_2.a;
    }
}
