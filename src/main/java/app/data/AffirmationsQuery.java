/*
 * Loads all stored affirmation texts as a coroutine body and delivers them as one list. invoke
 * makes a new instance bound to the continuation and runs it. invokeSuspend queries
 * affirmation_table for the affirmations column, appends each row's text in cursor order and
 * passes the list to callback. On any exception it logs the message and sends the localized
 * generic error text to onError, so exactly one of the two callbacks fires per run.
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

public final class AffirmationsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Provides databaseHelper for the query and application for resolving string resources.
     */
    public final AppContextHolder repository;
    public final GoalListCallback callback;
    public final Function1 onError;

    public AffirmationsQuery(AppContextHolder repository, GoalListCallback callback, Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.callback = callback;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((AffirmationsQuery) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit .INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AffirmationsQuery(this.repository, this.callback, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Opened outside the try, so an exception from opening the database reaches the caller
        // instead of onError.
        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getReadableDatabase();
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor = readableDatabase.query("affirmation_table",
                    new String[]{"affirmations"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(cursor, "query(...)");
            while (cursor.moveToNext()) {
                // If the column lookup fails it returns -1, which is clamped to index 0, the
                // single queried column.
                java.lang.String string = cursor.getString(Math.max(0, cursor.getColumnIndex("affirmations")));
                // A NULL affirmation throws here and turns the whole result into an onError call;
                // no partial list is delivered.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(string);
            }

            cursor.close();
            // Reached even with zero rows, in which case callback receives an empty list.
            this.callback.invoke(arrayList);
        } catch (Exception e) {
            // The log line carries the exception message, while the user-facing text is always the
            // generic resource string.
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 function1 = this.onError;
            String string2 = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            function1.invoke(string2);
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }
}
