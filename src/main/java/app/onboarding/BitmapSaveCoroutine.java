/*
 * Acts as a coroutine body that writes an ImageSaveTask's bitmap into an app-private directory and
 * reports the outcome through the task's callback. invoke builds a fresh instance via create and
 * runs invokeSuspend, which never suspends, so the write runs on whatever dispatcher launched it.
 * The callback gets a path on success or null when writing failed.
 */
package app.onboarding;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import storage.ImageSaveTask;

public final class BitmapSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageSaveTask saveTask;

    public BitmapSaveCoroutine(ImageSaveTask saveTask, Continuation continuation) {
        super(2, continuation);
        this.saveTask = saveTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own copy, bound to the supplied continuation, so no state is
        // shared between launches.
        BitmapSaveCoroutine create = (BitmapSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapSaveCoroutine(this.saveTask, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ImageSaveTask saveTask = this.saveTask;
        String imagePath = null;
        Bitmap bitmap = (Bitmap) saveTask.bitmap;
        saveTask.getClass();
        ContextWrapper cw = new ContextWrapper((Context) saveTask.context);
        // getDir creates the named directory if it is absent; mode 0 is Context.MODE_PRIVATE.
        File directory = cw.getDir("mindset", 0);
        // The name is the task's fileName plus an extension. FileOutputStream overwrites an
        // existing file with the same name.
        File mypath = new File(directory, ((String) saveTask.fileName) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
            // imagePath is set only after compress returns, so any exception leaves it null. The
            // value is the directory's path, not the file's.
            imagePath = directory.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when compress throws; a failure while
            // closing is only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ((Function1) saveTask.callback).invoke(imagePath);
        return Unit.INSTANCE;
    }
}
