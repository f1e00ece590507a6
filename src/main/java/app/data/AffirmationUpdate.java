/*
 * Rewrites matching rows of affirmation_table as a coroutine body that never suspends: every row
 * whose affirmations column equals oldText gets newText. invoke clones the lambda through create
 * and runs invokeSuspend directly. The body takes the helper and Application from the holder, runs
 * one update on the writable database and passes a localized message to onSuccess, or to onError
 * when an exception is thrown inside the try.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import valrovel.com.mindset_achieveyourgoals.R;
import app.util.StringUtils;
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

public final class AffirmationUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String oldText;
    public final Function1 onError;
    public final String newText;
    public final Function1 onSuccess;
    public final AppContextHolder holder;

    /**
     * Argument order differs from field order: the old text comes first, then both handlers, and
     * the new text last.
     */
    public AffirmationUpdate(AppContextHolder holder, String str, Function1 editAffirmationResultHandler, Function1 editAffirmationResultHandler2, String str2, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.oldText = str;
        this.onSuccess = editAffirmationResultHandler;
        this.onError = editAffirmationResultHandler2;
        this.newText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AffirmationUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Values go back in constructor order, so newText stays last and the old and new texts do
        // not trade places in the copy.
        return new AffirmationUpdate(this.holder, this.oldText, this.onSuccess, this.onError, this.newText, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the database is touched.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Outside the try, so a failure to open the database propagates instead of reaching
        // onError.
        final SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        try {
            final ContentValues contentValues = new ContentValues();
            // Only the affirmations column is written; other columns of the matched rows keep
            // their values.
            contentValues.put("affirmations", this.newText);
            // The returned row count is not read, so success is reported whenever update returns
            // without throwing, including when no row matched oldText.
            writableDatabase.update("affirmation_table", contentValues, "affirmations=?", new String[]{this.oldText});
            Function1 editAffirmationResultHandler = this.onSuccess;
            String string = application.getString(R.string.successfully_done);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            editAffirmationResultHandler.invoke(string);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 editAffirmationResultHandler2 = this.onError;
            String string2 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            editAffirmationResultHandler2.invoke(string2);
        }
        return Unit.INSTANCE;
    }
}
