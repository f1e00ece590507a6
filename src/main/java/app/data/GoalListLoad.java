/*
 * Reads every goal together with its plan from profile_table, using a database handle supplied by
 * the caller, and hands the list of TextPair values to a GoalListCallback. invoke clones through
 * create and runs the body, which never suspends. There is no try/catch here, so a failing query
 * or read propagates to whoever runs the coroutine, and the callback is then not called.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.billing.GoalListCallback;
import app.manifest.TextPair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class GoalListLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SQLiteDatabase db;
    public final GoalListCallback onResult;

    /**
     * The database is passed in rather than opened here, so the caller decides which handle is
     * used.
     */
    public GoalListLoad(SQLiteDatabase sQLiteDatabase, GoalListCallback goalListCallback, Continuation continuation) {
        super(2, continuation);
        this.db = sQLiteDatabase;
        this.onResult = goalListCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalListLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoalListLoad(this.db, this.onResult, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the query runs.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // Null selection, grouping and ordering return all rows in the order SQLite yields them.
        Cursor query = this.db.query("profile_table", new String[]{"goal", "goal_plan"}, null, null, null, null, null);
        Intrinsics.checkNotNullExpressionValue(query, "query(...)");
        while (query.moveToNext()) {
            // getColumnIndex gives -1 for an absent column and Math.max turns that into 0, so a
            // missing column would read goal, the first projected column, instead of throwing.
            arrayList.add(new TextPair(query.getString(Math.max(0, query.getColumnIndex("goal"))), query.getString(Math.max(0, query.getColumnIndex("goal_plan")))));
        }
        // Closed before the callback runs, so the cursor is released even if the callback throws.
        query.close();
        // An empty table still calls back, with an empty list.
        this.onResult.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
