/*
 * Has the same coroutine-lambda shape as AffirmationInsert: invoke builds a fresh copy through
 * create and runs invokeSuspend once, with no suspension. The inserts are issued one by one with
 * no transaction. If one fails partway, the rows already written stay, and onError is still the
 * only callback. Streak and days done start as the string "0", and the start date comes from
 * Calendar in the device's default time zone.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;
import java.util.List;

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
 * Coroutine body that inserts a goal with its plan into profile_table, started today with no days
 * done, and each given affirmation into affirmation_table, then reports one result.
 */
public final class GoalInsert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String goal;
    public final String plan;
    public final List affirmations;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final AppContextHolder holder;

    /**
     * ManifestViewModel.submitGoal passes null for the continuation, and create supplies the real
     * one.
     */
    public GoalInsert(AppContextHolder holder, String str, String str2, List list, Function1 function1, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.goal = str;
        this.plan = str2;
        this.affirmations = list;
        this.onSuccess = function1;
        this.onError = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GoalInsert) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoalInsert(this.holder, this.goal, this.plan, this.affirmations, this.onSuccess, this.onError, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        final Function1 function1 = this.onError;
        ResultKt.throwOnFailure(obj);
        final Application application = (Application) this.holder.application;
        // Fetched before the try, so a failure opening the database escapes to the caller's
        // coroutine rather than reaching onError.
        final SQLiteDatabase writableDatabase = ((AppDatabaseHelper) this.holder.dbHelper).getWritableDatabase();
        try {
            Calendar calendar = Calendar.getInstance();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("goal", this.goal);
            contentValues.put("goal_plan", this.plan);
            contentValues.put("streak", "0");
            // Same "y/M/d" form, month counted from 1, as the reset of the start date writes.
            contentValues.put("goal_date_started", calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH));
            contentValues.put("days_done", "0");
            // failed starts from the goal insert. The loop below ORs in each affirmation insert,
            // so a single -1 anywhere selects onError.
            boolean failed = writableDatabase.insert("profile_table", null, contentValues) == -1;
            // An empty list inserts only the goal. A null list throws inside the try, after the
            // goal row is already written, and reports onError.
            for (Object affirmation : this.affirmations) {
                final ContentValues row = new ContentValues();
                // A non-String element throws ClassCastException into the catch. A null element is
                // put as a null value.
                row.put("affirmations", (String) affirmation);
                // |= always evaluates the right side, so every later affirmation is still inserted
                // after an earlier failure.
                failed |= writableDatabase.insert("affirmation_table", null, row) == -1;
            }
            if (!failed) {
                String string = application.getString(R.string.successfully_done);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                this.onSuccess.invoke(string);
            } else {
                String string2 = application.getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                function1.invoke(string2);
            }
        } catch (Exception e) {
            Timber.e("REPO ERROR FOUND :  " + e.getMessage());
            String string3 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            function1.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
