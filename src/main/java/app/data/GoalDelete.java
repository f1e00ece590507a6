/*
 * Removes profile_table rows whose goal matches a given text, as a coroutine body that runs
 * without suspending. invoke creates a fresh copy through create and runs it. The body opens the
 * writable database from the holder's helper, deletes with a bound argument and uses the returned
 * row count to pick the callback: onSuccess gets the deleted text, and onError gets the plural
 * retry text when nothing matched or an exception was thrown.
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
 * Coroutine body that deletes profile rows whose goal equals the given text and reports through
 * invoke().
 */
public final class GoalDelete extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String goal;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final AppContextHolder holder;

    /**
     * First handler becomes onSuccess and second becomes onError; create passes them back in the
     * same order.
     */
    public GoalDelete(AppContextHolder holder, String str, Function1 editGoalResultHandler, Function1 editGoalResultHandler2, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.goal = str;
        this.onSuccess = editGoalResultHandler;
        this.onError = editGoalResultHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new instance from create with Unit as input, so this instance's captured values
        // are reused unchanged.
        return ((GoalDelete) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoalDelete(this.holder, this.goal, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read into a local once because both the no-match branch and the catch use it.
        final Function1 editGoalResultHandler = this.onError;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any delete happens.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Opened before the try, so a failure here propagates to the caller and neither callback
        // runs.
        final SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        try {
            // Only a positive count is success: deleting a goal that is already gone returns 0 and
            // takes the error branch with the same text an exception would produce.
            if (writableDatabase.delete("profile_table", "goal=?", new String[]{this.goal}) > 0) {
                Function1 editGoalResultHandler2 = this.onSuccess;
                String string = application.getString(R.string.successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                editGoalResultHandler2.invoke(string);
            } else {
                String string2 = application.getString(R.string.some_error_occurred_try_again_plural);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                editGoalResultHandler.invoke(string2);
            }
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            String string3 = application.getString(R.string.some_error_occurred_try_again_plural);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            editGoalResultHandler.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
