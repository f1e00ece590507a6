/*
 * Gets the application context through the listener chain, then writes the bytes to
 * vision_board/visionImageId.jpg under the files directory, replacing any file of that name. The
 * row is added only after the write succeeds. An IOException is logged and ends the task with no
 * row. insert's result, a new row id or -1, is only logged.
 */
package app.core.common.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.database.AppDatabaseHelper;
import timber.log.Timber;
import valrovel.com.mindset_achieveyourgoals.sync.VisionBoardSuccessListener;

/**
 * Writes one restored vision board image to the app's files and adds its vision_board_table row
 * (the file's path and the card's text).
 */
public final class ImageWriteTask implements Runnable {
    public final VisionBoardSuccessListener<?> listener;
    public final byte[] bytes;

    public ImageWriteTask(VisionBoardSuccessListener<?> listener, byte[] bytes) {
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        Context context = listener.listener.syncTask.activity.getApplicationContext();
        File file = new File(new File(context.getFilesDir(), "vision_board"), listener.item.visionImageId + ".jpg");
        // Creates vision_board on first use and does nothing when the directory already exists.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream whether or not write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Timber.e(e, "Vision board image not written");
            return;
        }
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        // The absolute path is stored, so the row points into this device's files directory.
        values.put("vision_image_uri", file.getAbsolutePath());
        values.put("vision_text", listener.item.name);
        Timber.d("Vision board added to local db : " + db.insert("vision_board_table", null, values));
    }
}
