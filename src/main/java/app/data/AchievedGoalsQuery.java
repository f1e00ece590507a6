/*
 * Loads every achieved goal text from the local SQLite database as the body of a coroutine. invoke
 * creates a fresh copy bound to the given continuation and runs invokeSuspend. That method queries
 * achieved_goal_table, collects the goal_achieved column of each row into a list and hands the
 * list to callback. Any exception is logged, and onError receives the localized generic error
 * string instead.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.billing.GoalListCallback;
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

public final class AchievedGoalsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the database helper and the Application used to look up the error text.
     */
    public final AppContextHolder repository;
    public final GoalListCallback callback;
    public final Function1 onError;

    public AchievedGoalsQuery(AppContextHolder repository, GoalListCallback callback, Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.callback = callback;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((AchievedGoalsQuery) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit .INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AchievedGoalsQuery(this.repository, this.callback, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The database is opened before the try, so a failure to open it is not caught here and
        // propagates out of invokeSuspend.
        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getReadableDatabase();
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor = readableDatabase.query("achieved_goal_table",
                    new String[]{"goal_achieved"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(cursor, "query(...)");
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column. Math.max clamps that to 0, which
                // is the only column queried.
                java.lang.String string = cursor.getString(Math.max(0, cursor.getColumnIndex("goal_achieved")));
                // A NULL cell makes this check throw. The catch then calls onError, and callback
                // is never invoked for this run.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            }
            cursor.close();
            // An empty table yields an empty list, which still goes to callback rather than
            // onError.
            this.callback.invoke(arrayList);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 updateCallback = this.onError;
            String string2 = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            updateCallback.invoke(string2);
        } catch (Throwable th) {
            // Errors that are not Exceptions skip onError and are rethrown unchanged.
            throw th;
        }
        return Unit.INSTANCE;
    }
}
