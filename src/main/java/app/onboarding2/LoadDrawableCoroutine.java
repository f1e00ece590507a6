/*
 * Coroutine body that turns a drawable resource into a bitmap and prepares a save of it. invoke
 * builds a fresh instance through create and runs invokeSuspend once. That run loads the drawable
 * from the activity, draws it into a bitmap if it is not already one, and returns a new
 * ImageSaveTask carrying an ImageSaveCallback. The callback appends the saved file's path to
 * savedPaths, which must be an ArrayList because it is cast to one. The body never returns
 * COROUTINE_SUSPENDED, so it finishes in a single call.
 */
package app.onboarding2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import storage.ImageSaveTask;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDrawableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnBoardingActivity context;
    public final int drawableRes;
    public final List savedPaths;

    public LoadDrawableCoroutine(
            OnBoardingActivity context,
            int drawableRes,
            List savedPaths,
            Continuation continuation
    ) {
        // The 2 is the lambda's arity, matching the scope and completion arguments of invoke.
        super(2, continuation);
        this.context      = context;
        this.drawableRes  = drawableRes;
        this.savedPaths   = savedPaths;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies the captured fields into a new instance tied to the given completion, so
        // each run uses its own object and this one serves only as a template.
        return ((LoadDrawableCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDrawableCoroutine(
                this.context,
                this.drawableRes,
                this.savedPaths,
                continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before any work starts.
        ResultKt.throwOnFailure(input);

        OnBoardingActivity ctx = this.context;
        Drawable drawable = ctx.getDrawable(this.drawableRes);
        // A null drawable ends the body with null, so no save task is created.
        if (drawable == null) {
            return null;
        }

        // Convert drawable to bitmap; non-bitmap drawables fall back to 100px per missing dimension
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // For a drawable with intrinsic size 48 by -1, the bitmap is 48 by 100, and the
            // drawable is stretched to fill it.
            Integer width = 100, height = 100;
            Integer intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth.intValue() > 0) width = intrinsicWidth;

            Integer intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight.intValue() > 0) height = intrinsicHeight;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set before draw to cover the whole bitmap; otherwise the drawable paints
            // into whatever bounds it already had, which may be empty.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap == null) return null;

        // The current time in milliseconds becomes the base name for both the save task and the
        // path the callback records.
        String baseName = String.valueOf(System.currentTimeMillis());

        // The resource id, as text, serves as the callback's source label in its failure log.
        return new ImageSaveTask(
                ctx,
                baseName,
                bitmap,
                new ImageSaveCallback(baseName, String.valueOf(this.drawableRes), (java.util.ArrayList) this.savedPaths)
        );
    }
}
