/*
 * Inserts one vision_board_table row holding an image URI and its text, as a coroutine body that
 * never suspends. invoke clones through create and runs the body. It opens the writable database
 * from the holder's helper, inserts both values and decides from the returned row id: onSuccess
 * gets the done text, and onError gets the retry text when insert returns -1 or an exception is
 * thrown inside the try.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import valrovel.com.mindset_achieveyourgoals.R;
import timber.log.Timber;
import app.database.AppDatabaseHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class VisionBoardInsert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String imageUri;
    public final String visionText;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final AppContextHolder holder;

    /**
     * Handlers come before the two strings: onSuccess first, then onError, then the image URI and
     * its text.
     */
    public VisionBoardInsert(AppContextHolder holder, Function1 function1, Function1 function12, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.onSuccess = function1;
        this.onError = function12;
        this.imageUri = str;
        this.visionText = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VisionBoardInsert) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Values go back in constructor order, so the URI and text stay in their columns in the
        // copy.
        return new VisionBoardInsert(this.holder, this.onSuccess, this.onError, this.imageUri, this.visionText, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept in a local because the failed-insert branch and the catch both use it.
        final Function1 function1 = this.onError;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the database is opened.
        ResultKt.throwOnFailure(obj);
        // Opened before the try, so an open failure propagates and neither callback runs.
        final SQLiteDatabase writableDatabase = ((AppDatabaseHelper) this.holder.dbHelper).getWritableDatabase();
        try {
            final ContentValues contentValues = new ContentValues();
            String str = this.imageUri;
            String str2 = this.visionText;
            contentValues.put("vision_image_uri", str);
            contentValues.put("vision_text", str2);
            // insert returns the new row id, or -1 when SQLite reports an error without throwing;
            // any other id counts as success.
            if (writableDatabase.insert("vision_board_table", null, contentValues) != -1) {
                Function1 function12 = this.onSuccess;
                String string = ((Application) this.holder.application).getString(R.string.successfully_done);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                function12.invoke(string);
            } else {
                String string2 = ((Application) this.holder.application).getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                function1.invoke(string2);
            }
        } catch (Exception e) {
            Timber.e("REPO ERROR FOUND :  " + e.getMessage());
            String string3 = ((Application) this.holder.application).getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            function1.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
