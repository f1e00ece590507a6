/*
 * Writes one start date into every row of profile_table, as a coroutine body that does not
 * suspend. invoke runs a fresh copy from create. The body takes the helper and Application from
 * the holder, formats year, month and day into a slash-separated text, updates goal_date_started,
 * and uses the affected row count to choose between onSuccess with the reset message and onError
 * with the retry message. Exceptions inside the try are logged and also go to onError.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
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

public final class ProgressReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onError;
    public final Function1 onSuccess;
    /**
     * The three date parts are kept as passed in; only month is adjusted when the text is built.
     */
    public final int day;
    public final int month;
    public final int year;
    public final AppContextHolder holder;

    /**
     * Handlers come first, success then error, followed by year, month and day in that order.
     */
    public ProgressReset(AppContextHolder holder, Function1 progressCallback, Function1 progressCallback2, int i, int i2, int i3, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.onSuccess = progressCallback;
        this.onError = progressCallback2;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressReset) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes values back in the constructor's order so year, month and day keep their places
        // in the copy.
        return new ProgressReset(this.holder, this.onSuccess, this.onError, this.year, this.month, this.day, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept in a local because the zero-count branch and the catch both use it.
        final Function1 progressCallback = this.onError;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any update.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Opened outside the try, so an open failure propagates instead of reaching onError.
        final SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        try {
            final ContentValues contentValues = new ContentValues();
            // Parts are joined without zero padding and month is raised by one, so a month of 0 is
            // written as 1 and a day of 5 as 5, not 05.
            contentValues.put("goal_date_started", this.year + "/" + (this.month + 1) + "/" + this.day);
            // A null where clause and null arguments update every row, so all goals get the same
            // start date.
            int update = writableDatabase.update("profile_table", contentValues, null, null);
            Timber.i("Progress reset: " + update);
            // update returns how many rows changed; 0 means profile_table is empty, which reports
            // the retry text.
            if (update != 0) {
                Function1 progressCallback2 = this.onSuccess;
                String string = application.getString(R.string.reset_date_successfully_now_back_to_home);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                progressCallback2.invoke(string);
            } else {
                String string2 = application.getString(R.string.some_error_occurred_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                progressCallback.invoke(string2);
            }
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            String string3 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            progressCallback.invoke(string3);
        }
        return Unit.INSTANCE;
    }
}
