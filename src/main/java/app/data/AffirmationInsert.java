/*
 * Follows the coroutine-lambda shape that run() expects. withContext calls invoke with a scope and
 * a continuation, create copies the fields into a fresh instance, and invokeSuspend runs the body
 * on that copy. The body never suspends, so it finishes in one call on the IO dispatcher. Each run
 * calls onSuccess with the done message, or onError with the retry message when insert returns -1
 * or something throws.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;
import app.util.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import valrovel.com.mindset_achieveyourgoals.R;

/**
 * Coroutine body that inserts one affirmation_table row and reports the outcome through one of two
 * callbacks.
 */
public final class AffirmationInsert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String affirmation;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final AppContextHolder holder;

    public AffirmationInsert(AppContextHolder holder, Function1 function1, Function1 function12, String str, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.holder = holder;
        this.onSuccess = function1;
        this.onError = function12;
        this.affirmation = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AffirmationInsert) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept. Only the continuation is new in the copy.
        return new AffirmationInsert(this.holder, this.onSuccess, this.onError, this.affirmation, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Held in a local because both the -1 branch and the catch report through it.
        final Function1 function1 = this.onError;
        // Rethrows if the body is resumed with a failure. On a fresh start the argument is Unit.
        ResultKt.throwOnFailure(obj);
        // Opening the database is outside the try, so a failure there propagates to the launching
        // coroutine instead of reaching onError.
        final SQLiteDatabase writableDatabase = ((AppDatabaseHelper) this.holder.dbHelper).getWritableDatabase();
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("affirmations", this.affirmation);
            // insert returns the new row id, or -1 on error, so any other value means the row was
            // written.
            if (writableDatabase.insert("affirmation_table", null, contentValues) != -1) {
                String string = ((Application) this.holder.application).getString(R.string.successfully_done);
                // The checks match the non-null String that Kotlin callers of getString expect.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                this.onSuccess.invoke(string);
            } else {
                String string2 = ((Application) this.holder.application).getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                function1.invoke(string2);
            }
        } catch (Exception e) {
            // This also catches an exception thrown by onSuccess itself, and then onError runs
            // after onSuccess.
            Timber.e("REPO ERROR FOUND :  " + e.getMessage());
            String string3 = ((Application) this.holder.application).getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            function1.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
