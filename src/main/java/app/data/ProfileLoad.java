/*
 * Loads the goal and plan of one profile_table row, picked by position, and hands them to
 * onSuccess as a Pair, as a coroutine body that never suspends. invoke runs a fresh copy made by
 * create. The body opens the readable database from the holder, queries every row and moves the
 * cursor by the stored index. If that move fails or any step throws, onError gets the localized
 * retry text instead.
 */
package app.data;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import valrovel.com.mindset_achieveyourgoals.R;
import app.util.StringUtils;
import timber.log.Timber;
import app.database.AppDatabaseHelper;
import kotlin.Pair;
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

public final class ProfileLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Offset handed to Cursor.move from the cursor's start position before the first row, not a
     * zero-based row number.
     */
    public final int index;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final AppContextHolder holder;

    /**
     * First handler is stored as onSuccess and second as onError; create keeps this order.
     */
    public ProfileLoad(AppContextHolder holder, int i, Function1 editGoalResultHandler, Function1 editGoalResultHandler2, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.index = i;
        this.onSuccess = editGoalResultHandler;
        this.onError = editGoalResultHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLoad(this.holder, this.index, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Function1 editGoalResultHandler = this.onError;
        final int i = this.index;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before the database is read.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Opened before the try, so an open failure propagates and no callback runs.
        final SQLiteDatabase readableDatabase = sQLiteOpenHelper.getReadableDatabase();
        try {
            Cursor query = readableDatabase.query("profile_table", new String[]{"goal", "goal_plan"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query, "query(...)");
            // move is relative and a new cursor sits at -1, so index 1 lands on the first row and
            // index n on row n; index 0, a negative index or one past the last row returns false
            // and takes the error branch.
            if (query.move(i)) {
                // The Pair holds goal first and goal_plan second; a missing column index falls
                // back to 0 through Math.max.
                Pair goalPair = new Pair(query.getString(Math.max(0, query.getColumnIndex("goal"))), query.getString(Math.max(0, query.getColumnIndex("goal_plan"))));
                this.onSuccess.invoke(goalPair);
            } else {
                // The index is logged so a failed lookup can be matched to the position that was
                // requested.
                Timber.i("Some error occurred!");
                Timber.i("Index = " + i);
                String string = application.getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                editGoalResultHandler.invoke(string);
            }
            query.close();
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            String string2 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            editGoalResultHandler.invoke(string2);
        }
        return Unit.INSTANCE;
    }
}
