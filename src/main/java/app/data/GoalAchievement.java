/*
 * Marks a goal as achieved in the local SQLite database within one coroutine body. It first reads
 * days_done from the first profile_table row, then deletes every profile_table row whose goal
 * column equals the given text and inserts that text into achieved_goal_table. After the insert it
 * reports the localized goal-achieved message through onSuccess. Any exception is logged and
 * answered with the generic error text through onError, and invoke always runs a fresh copy made
 * by create.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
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

public final class GoalAchievement extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder repository;
    /**
     * Exact text that rows are matched on when deleting, and the value stored as goal_achieved.
     */
    public final String goal;
    public final Function1 onSuccess;
    public final Function1 onError;

    public GoalAchievement(AppContextHolder repository, String goal, Function1 onSuccess, Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.goal = goal;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((GoalAchievement) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GoalAchievement(this.repository, this.goal, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // A writable handle is needed because the body both deletes and inserts.
        SQLiteDatabase writableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getWritableDatabase();
        try {
            Cursor query = writableDatabase.query("profile_table",
                    new String[]{"days_done"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query, "query(...)");
            if (query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("days_done");
                // the value is read but not used
                query.getString(Math.max(0, columnIndex));
            }
            query.close();
            StringBuilder sb = new StringBuilder("Deleted goal at: ");
            // delete returns the number of rows removed. Every row with an identical goal text is
            // removed, so duplicates give a count above 1, and no match logs 0. A null goal makes
            // the argument binding throw, which ends in onError.
            sb.append(writableDatabase.delete("profile_table", "goal=?",
                    new String[]{this.goal}));
            Timber.d(sb.toString());
            ContentValues contentValues = new ContentValues();
            contentValues.put("goal_achieved", this.goal);
            // insert returns the new row id, or -1 when the row could not be added. -1 does not
            // throw, so onSuccess still runs in that case.
            Timber.d("Inserted goal at: " + writableDatabase.insert("achieved_goal_table", null, contentValues));
            Function1 resultHandler = this.onSuccess;
            java.lang.String string = this.repository.application.getString(R.string.msg_goal_achieved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            resultHandler.invoke(string);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 resultHandler2 = this.onError;
            java.lang.String errorMsg = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
            resultHandler2.invoke(errorMsg);
        } catch (Throwable th) {
            // Non-Exception throwables bypass onError and propagate.
            throw th;
        }
        return Unit.INSTANCE;
    }
}
