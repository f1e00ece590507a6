/*
 * Reads the profile from profile_table and hands it to updater, a six-argument callback. The first
 * row supplies the start date, days done, streak, goal and plan. Every row, the first included,
 * adds a goal and plan pair to a list. updater receives the list followed by those five strings.
 * With an empty table, messageCallback gets the not-logged-in text and updater still runs, with an
 * empty list. Exceptions go only to messageCallback, with the generic error text.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.manifest.TextPair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppContextHolder;
import app.database.AppDatabaseHelper;
import app.util.StringUtils;
import kotlin.Unit;
import valrovel.com.mindset_achieveyourgoals.R;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder repository;
    /**
     * Receives both the empty-table notice and the error text, so the caller cannot tell them
     * apart by channel alone.
     */
    public final Function1 messageCallback;
    public final Function6 updater;

    public ProfileQuery(AppContextHolder repository, Function1 messageCallback, Function6 updater, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.messageCallback = messageCallback;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ProfileQuery) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileQuery(this.repository, this.messageCallback, this.updater, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getReadableDatabase();
        try {
            Cursor cursor = readableDatabase.query("profile_table",
                    new String[]{"days_done", "streak", "goal_date_started", "goal", "goal_plan"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(cursor, "query(...)");
            ArrayList arrayList = new ArrayList();
            java.lang.String str = "";
            // days done starts as "0" and the empty-table branch leaves it untouched. An empty
            // table therefore yields (empty list, "", "0", "", "", "").
            java.lang.String string = "0", str2,  str3, str4;
            if (cursor.moveToFirst()) {
                str4 = cursor.getString(Math.max(0, cursor.getColumnIndex("goal_date_started")));
                string = cursor.getString(Math.max(0, cursor.getColumnIndex("days_done")));
                str3 = cursor.getString(Math.max(0, cursor.getColumnIndex("streak")));
                str2 = cursor.getString(Math.max(0, cursor.getColumnIndex("goal")));
                str = cursor.getString(Math.max(0, cursor.getColumnIndex("goal_plan")));
                // With rows (goal A, plan p) and (goal B, plan q), the list becomes [(A,p),(B,q)]
                // and the goal and plan arguments are A and p.
                arrayList.add(new TextPair(str2, str));

                // Later rows contribute only their goal and plan. Their date, days done and streak
                // are never read.
                while (cursor.moveToNext()) {
                    // There is no null check in this query, so a NULL cell passes into TextPair or
                    // updater as null.
                    String str5 = cursor.getString(Math.max(0, cursor.getColumnIndex("goal")));
                    java.lang.String string4 = cursor.getString(Math.max(0, cursor.getColumnIndex("goal_plan")));
                    arrayList.add(new TextPair(str5, string4));
                }
            } else {
                java.lang.String string2 = this.repository.application.getString(R.string.you_are_not_logged_in_fetch_data);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                this.messageCallback.invoke(string2);
                java.lang.String str6 = "";
                str2 = str6;
                str3 = str2;
                str4 = str6;
                str = str6;
            }
            cursor.close();
            Function6 streakFunction = this.updater;
            // Argument order is list, start date, days done, streak, goal, plan.
            streakFunction.invoke(arrayList, str4, string, str3, str2, str);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            java.lang.String string5 = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            // On failure updater is not called at all.
            this.messageCallback.invoke(string5);
        } catch (Throwable th) {
            throw th;
        }
        return Unit.INSTANCE;
    }
}
