/*
 * Deletes rows from achieved_goal_table whose goal_achieved column matches one text, as a
 * coroutine body that runs to the end without suspending. invoke builds a fresh instance through
 * create and runs invokeSuspend on it at once. The body takes the database helper and Application
 * from the holder, deletes through the writable database and reports a localized string through a
 * callback: onSuccess gets the deleted message, and onError gets the retry message when delete
 * returns -1 or anything in the try throws.
 */
package app.data;

import android.app.Application;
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

/**
 * Coroutine body that deletes achieved goals whose goal_achieved equals the given text and reports
 * through invoke().
 */
public final class AchievedGoalDelete extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bound as a ? argument and compared with = in SQLite, so quotes in the text need no escaping
     * and only exact matches are removed.
     */
    public final String goal;
    public final Function1 onError;
    public final Function1 onSuccess;
    public final AppContextHolder holder;

    public AchievedGoalDelete(AppContextHolder holder, String str, Function1 function1, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.goal = str;
        this.onSuccess = function1;
        this.onError = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance from create, so the captured values can be reused for any
        // number of runs; Unit is passed in because the body only checks it for failure.
        return ((AchievedGoalDelete) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values into a new instance tied to the given completion; the
        // scope argument is not kept.
        return new AchievedGoalDelete(this.holder, this.goal, this.onSuccess, this.onError, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        final Function1 goalsUpdateCallback = this.onError;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Opened outside the try, so an error while opening propagates to the caller instead of
        // reaching onError.
        final SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        try {
            // delete returns the number of rows removed, and only that count is logged.
            int delete = writableDatabase.delete("achieved_goal_table", "goal_achieved=?", new String[]{this.goal});
            Timber.i("Deleted achieved goal at: " + delete);
            if (delete != -1) {
                Function1 goalsUpdateCallback2 = this.onSuccess;
                String string = application.getString(R.string.successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                goalsUpdateCallback2.invoke(string);
            } else {
                String string2 = application.getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                goalsUpdateCallback.invoke(string2);
            }
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            String string3 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            goalsUpdateCallback.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
