/*
 * Coroutine body that reads an image chosen by URI through the activity's content resolver and
 * prepares it for saving. invoke builds a new instance through create and runs invokeSuspend once.
 * That run decodes the bitmap and returns an ImageSaveTask whose ImageSaveCallback will append the
 * saved file's path to savedPaths. Any exception while parsing, reading or decoding is logged with
 * the URI, and the body then returns Unit instead of a task, so the result is either a task or
 * Unit.
 */
package app.onboarding2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.util.StringUtils;

import timber.log.Timber;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import storage.ImageSaveTask;

import kotlinx.coroutines.CoroutineScope;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnBoardingActivity activity;
    public final String uriString;
    public final ArrayList savedPaths;

    public SaveImageCoroutine(
            OnBoardingActivity activity,
            String uriString,
            ArrayList savedPaths,
            Continuation continuation
    ) {
        super(2, continuation);
        this.activity   = activity;
        this.uriString  = uriString;
        this.savedPaths = savedPaths;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImageCoroutine) create(
                (CoroutineScope) scope,
                (Continuation) completion)
        ).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation created) {
        // Each run gets a fresh instance bound to its completion, carrying over the activity, URI
        // and shared path list.
        return new SaveImageCoroutine(
                this.activity,
                this.uriString,
                this.savedPaths,
                created
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, outside the try, so it is not
        // logged as a URI error.
        ResultKt.throwOnFailure(result);

        try {
            // The millisecond timestamp is the file base name, shared with the callback so its
            // recorded path ends in the same name.
            String baseFileName = String.valueOf(System.currentTimeMillis());

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    this.activity.getContentResolver(),
                    Uri.parse(this.uriString)
            );
            // A null bitmap throws here, inside the try, so it is logged and returns Unit like any
            // other read failure.
            Intrinsics.checkNotNull(bitmap);

            ImageSaveTask saveOps = new ImageSaveTask(
                    this.activity,
                    baseFileName,
                    bitmap,
                    new ImageSaveCallback(baseFileName, this.uriString, this.savedPaths)
            );

            return saveOps;

        } catch (Exception e) {
            Timber.e(e, StringUtils.concat("Error processing URI: ", this.uriString));
            return Unit.INSTANCE;
        }
    }
}
