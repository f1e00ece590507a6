/*
 * Edits a stored vision-board entry in the local SQLite database as the body of a coroutine. Every
 * vision_board_table row whose vision_image_uri equals originalImageUri gets the new image URI and
 * text. invoke runs a fresh copy built by create. If at least one row changed, onSuccess receives
 * the localized edited message. No matching row or any exception leads to the generic error text
 * through onError, so one of the two callbacks fires per run.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppContextHolder;
import app.database.AppDatabaseHelper;
import app.util.StringUtils;
import kotlin.Unit;
import valrovel.com.mindset_achieveyourgoals.R;
import kotlinx.coroutines.CoroutineScope;

public final class VisionBoardUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder repository;
    /**
     * Match key for the update, as opposed to imageUri, which is the new value written.
     */
    public final String originalImageUri;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final String imageUri;
    public final String text;

    public VisionBoardUpdater(AppContextHolder repository,
                              String imageUri,
                              Function1 successHandler,
                              Function1 errorHandler,
                              String imageUri2, String text, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        // The second constructor argument becomes the key and the sixth the stored URI. Swapping
        // them at a call site would search for the new URI instead of the old one.
        this.originalImageUri = imageUri;
        this.onSuccess = successHandler;
        this.onError = errorHandler;
        this.imageUri = imageUri2;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((VisionBoardUpdater) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arguments are passed in constructor order so the copy keeps the key and the new values
        // apart.
        return new VisionBoardUpdater(this.repository,this.originalImageUri, this.onSuccess, this.onError, this.imageUri, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Shared by the no-match branch and the catch block, which both report through onError.
        Function1 handler;
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getReadableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("vision_image_uri", this.imageUri);
            contentValues.put("vision_text", this.text);

            // update returns how many rows matched the old URI. If two entries share it, both are
            // rewritten and update is 2. A null key makes the argument binding throw, which is
            // caught below.
            int update = readableDatabase.update("vision_board_table",
                    contentValues, "vision_image_uri=?", new String[]{this.originalImageUri});
            // Any positive count counts as success. A count of 0 means no row had the original
            // URI, and nothing was changed.
            if (update > 0) {
                Function1 handler2 = this.onSuccess;
                Application application = this.repository.application;
                String string = application.getString(R.string.your_vision_was_edited_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                handler2.invoke(string);
            } else {
                handler = this.onError;
                String string2 = this.repository.application.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                handler.invoke(string2);
            }
        } catch (Exception e) {
            // Only the log shows the exception message. The user gets the same generic text as in
            // the no-match case.
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            handler = this.onError;
            String string3 = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            handler.invoke(string3);
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }
}
