/*
 * Collects every goal name from profile_table into a list of strings and delivers it to a
 * GoalListCallback, as a coroutine body that does not suspend. invoke runs a fresh copy from
 * create. The readable database comes from the holder's helper; read errors are caught, logged and
 * turned into a localized retry message handed to listUpdater, so results and errors arrive
 * through two callbacks of different shapes, a list versus a string.
 */
package app.data;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;
import app.util.StringUtils;
import timber.log.Timber;
import app.database.AppDatabaseHelper;
import app.billing.GoalListCallback;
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

public final class GoalNamesLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoalListCallback onResult;
    public final Function1 listUpdater;
    public final AppContextHolder holder;

    /**
     * The list callback and the error callback are separate objects; create passes both back in
     * this order.
     */
    public GoalNamesLoad(AppContextHolder holder, GoalListCallback goalListCallback, Function1 goalListUpdater, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.onResult = goalListCallback;
        this.listUpdater = goalListUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalNamesLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoalNamesLoad(this.holder, this.onResult, this.listUpdater, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before the database is opened.
        ResultKt.throwOnFailure(obj);
        // Opened outside the try, so a failure to open propagates instead of reaching listUpdater.
        final SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.holder.dbHelper).getReadableDatabase();
        try {
            ArrayList arrayList = new ArrayList();
            Cursor query = readableDatabase.query("profile_table", new String[]{"goal"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query, "query(...)");
            while (query.moveToNext()) {
                // An absent goal column gives -1, which Math.max turns into 0, the only projected
                // column.
                String string = query.getString(Math.max(0, query.getColumnIndex("goal")));
                // A null goal value fails this check and throws inside the try, which sends the
                // retry message to listUpdater instead of a list.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            }
            query.close();
            // Called with an empty list when profile_table has no rows.
            this.onResult.invoke(arrayList);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 goalListUpdater = this.listUpdater;
            String string2 = ((Application) this.holder.application).getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            goalListUpdater.invoke(string2);
        }
        return Unit.INSTANCE;
    }
}
