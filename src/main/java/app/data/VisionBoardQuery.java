/*
 * Loads every vision-board entry as a coroutine body. invoke runs a fresh copy produced by create.
 * invokeSuspend queries vision_board_table for the image URI and text columns, builds one
 * VisionCard per row in cursor order and hands the list to callback. Any exception is logged and
 * turned into the localized generic error message sent to onError, so callback never sees a
 * partial list.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.onboarding.VisionCard;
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

public final class VisionBoardQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder repository;
    /**
     * Receives the finished list of VisionCard objects.
     */
    public final GoalListCallback callback;
    public final Function1 onError;

    public VisionBoardQuery(AppContextHolder repository, GoalListCallback callback, Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.callback = callback;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((VisionBoardQuery) create((CoroutineScope) value, (Continuation<Object>) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VisionBoardQuery(this.repository, this.callback, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        SQLiteDatabase readableDatabase = ((AppDatabaseHelper) this.repository.databaseHelper).getReadableDatabase();
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor = readableDatabase.query("vision_board_table",
                    new String[]{"vision_image_uri", "vision_text"}, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(cursor, "query(...)");
            while (cursor.moveToNext()) {
                // If vision_text were missing, -1 is clamped to 0, so the text would be read from
                // vision_image_uri.
                int columnIndex = cursor.getColumnIndex("vision_text");
                java.lang.String string = cursor.getString(Math.max(0, columnIndex));
                // A NULL text or URI throws at these checks, and the catch sends the generic error
                // to onError.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                int columnIndex2 = cursor.getColumnIndex("vision_image_uri");
                java.lang.String string2 = cursor.getString(Math.max(0, columnIndex2));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The card is filled field by field after the no-argument constructor. The URI
                // string goes into visionImageId.
                VisionCard visionCard = new VisionCard();
                visionCard.visionText = string;
                visionCard.visionImageId = string2;
                arrayList.add(visionCard);
            }
            cursor.close();
            // Zero rows still produce a callback with an empty list.
            this.callback.invoke(arrayList);
        } catch (Exception e) {
            Timber.e(StringUtils.concat("REPO ERROR FOUND :  ", e.getMessage()));
            Function1 function1 = this.onError;
            String string3 = this.repository.application.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            function1.invoke(string3);
        } catch (Throwable th) {
            // Errors that are not Exceptions are not reported to onError and propagate unchanged.
            throw th;
        }
        return Unit.INSTANCE;
    }
}
