/*
 * Adds one vision_board_table row per image URI in a list, as a coroutine body that runs without
 * suspending. invoke runs a fresh copy from create. The body opens the writable database from the
 * holder, inserts each URI with empty text in list order and stops at the first insert that
 * returns -1, sending the retry text to onError. If every insert succeeds, onSuccess gets the done
 * text, and exceptions inside the try are logged and routed to onError as well.
 */
package app.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.List;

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

public final class VisionBoardBatchInsert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onError;
    public final Function1 onSuccess;
    /**
     * Each element is cast to String when read, so the list must hold URI strings.
     */
    public final List imageUris;
    public final AppContextHolder holder;

    /**
     * The first handler argument is stored as onError and the second as onSuccess, the reverse of
     * VisionBoardInsert and PositiveEntryInsert.
     */
    public VisionBoardBatchInsert(AppContextHolder holder, List list, Function1 visionBoardCallback, Function1 visionBoardCallback2, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.imageUris = list;
        this.onError = visionBoardCallback;
        this.onSuccess = visionBoardCallback2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VisionBoardBatchInsert) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // onError is passed before onSuccess, matching the constructor, so each handler keeps its
        // role in the copy.
        return new VisionBoardBatchInsert(this.holder, this.imageUris, this.onError, this.onSuccess, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept in a local because both the early return inside the loop and the normal end return
        // it.
        Unit unit = Unit.INSTANCE;
        final Function1 visionBoardCallback = this.onError;
        List list = this.imageUris;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any row is written.
        ResultKt.throwOnFailure(obj);
        final SQLiteOpenHelper sQLiteOpenHelper = (AppDatabaseHelper) this.holder.dbHelper;
        final Application application = (Application) this.holder.application;
        // Opened before the try, so an open failure propagates and no callback runs.
        final SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
        try {
            // An empty list skips the loop and goes straight to the success message.
            int size = ((Collection) list).size();
            for (int i = 0; i < size; i++) {
                String str = (String) list.get(i);
                // A new ContentValues per element keeps one row's values out of the next insert.
                final ContentValues contentValues = new ContentValues();
                contentValues.put("vision_image_uri", str);
                // Batch rows always start with empty text; only the URI comes from the list.
                contentValues.put("vision_text", "");
                // Each insert stands alone, so when one returns -1 the rows inserted before it
                // stay in the table.
                if (writableDatabase.insert("vision_board_table", null, contentValues) == -1) {
                    String string = application.getString(R.string.some_error_occurred_try_again);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    visionBoardCallback.invoke(string);
                    // Returning here ends the body after the error callback, so onSuccess is not
                    // called for a partly inserted batch.
                    return unit;
                }
            }
            Function1 visionBoardCallback2 = this.onSuccess;
            String string2 = application.getString(R.string.successfully_done);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            visionBoardCallback2.invoke(string2);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND : ", e.getMessage()));
            String string3 = application.getString(R.string.some_error_occurred_try_again);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            visionBoardCallback.invoke(string3);
        }
        return unit;
    }
}
