/*
 * Covers the Vision and Videos tabs of the main screen. It adds, edits and deletes a vision card
 * built from a picked picture, stores a video from a share link, and opens the player from the
 * video list. It keeps its own copies of the polling, tab-switching and activity-following
 * helpers, and its follow also asserts which activity was started. Stored data is checked through
 * visionText and direct queries, and each check runs only after the screen that writes the data
 * has finished.
 */
package app.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.database.AppDatabaseHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;
import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import valrovel.com.mindset_achieveyourgoals.newPlayActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;
import app.databinding.EditDialogBinding;
import app.databinding.VisionBoardBinding;

@RunWith(RobolectricTestRunner.class)
public class VisionVideosTest {
    /**
     * Up to 250 rounds of a 20 ms sleep plus a looper idle, about five seconds in all, then a hard
     * assert on the condition.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Moves the pager to the given index (2 for Vision and 3 for Videos in these tests), then
     * returns the first attached fragment of cls or fails with its class name.
     */
    static <T extends Fragment> T tab(Activity main, int index, Class<T> cls) {
        ((ViewPager) main.findViewById(2131362412)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getName());
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Idles first so that a click which posts its startActivity call has run. Intents without
        // a component are skipped, and the next explicit one must name cls before it is built.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(from).getNextStartedActivity(); // system screens
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Reads vision_text from the first row of vision_board_table, or returns null when the table
     * is empty, which the delete step waits for.
     */
    static String visionText(Activity a) {
        Cursor c = new AppDatabaseHelper(a).getReadableDatabase().rawQuery("SELECT vision_text FROM vision_board_table", null);
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }

    /** Adds a card from a picked picture, edits its text and deletes it, all from the Vision tab. */
    @Test public void addEditDeleteVisionCard() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        VisionFragment vision = tab(main, 2, VisionFragment.class);
        vision.binding.fab.performClick();
        AddNewItemActivity add = follow(main, AddNewItemActivity.class);
        VisionBoardBinding b = (VisionBoardBinding) add.binding;
        // A gallery app answers the pick.
        android.content.ComponentName gallery = new android.content.ComponentName("gallery", "gallery.Pick");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        // Registering the activity and its filter lets the add screen's image request resolve; the
        // test then reads back the started intent and answers it by hand.
        shadowOf(add.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(add.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        b.placeholderView.performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8x8 PNG is written to the cache dir, and its file Uri comes back as the RESULT_OK
        // data of the pick.
        File png = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // savedImagePath is set once the picture has been stored, and the saved file is expected
        // at savedImagePath/fileTimestamp.jpg.
        await(() -> add.savedImagePath != null);
        File jpg = new File(add.savedImagePath, add.fileTimestamp + ".jpg");
        assertTrue(jpg.exists());
        b.visionInput.setText("A house by the sea");
        b.saveButton.performClick();
        await(add::isFinishing);
        // visionText reads only the first row, so this check relies on the board holding just this
        // one card.
        assertEquals("A house by the sea", visionText(main));

        // Back on the main screen the card is listed; a tap offers Edit and Delete.
        Activity main2 = Robolectric.buildActivity(valrovel.com.mindset_achieveyourgoals.MainActivity.class).setup().get();
        // A new MainActivity makes the board load again, and its recycler must show exactly one
        // child.
        VisionFragment board = tab(main2, 2, VisionFragment.class);
        await(() -> board.binding.recyclerView.getChildCount() == 1);
        // Tapping the card opens a dialog where the positive button leads to EditVisionBoard and
        // the negative button deletes the card.
        board.binding.recyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditVisionBoard edit = follow(main2, EditVisionBoard.class);
        // The edit screen must open showing the stored text before that text is replaced.
        assertEquals("A house by the sea", edit.getBinding().visionInput.getText().toString());
        edit.getBinding().visionInput.setText("A house by the lake");
        edit.getBinding().saveButton.performClick();
        await(edit::isFinishing);
        assertEquals("A house by the lake", visionText(main));

        board.binding.recyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Deleting the only card empties the table, so visionText returns null, and the board's
        // textView is then expected to be visible.
        await(() -> visionText(main) == null);
        assertEquals(View.VISIBLE, board.binding.textView.getVisibility());
    }

    /** A video added from the Videos tab's FAB with a share link is stored under the link's video id. */
    @Test public void addsAVideoFromAShareLink() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        // On the Videos tab at index 3, the FAB opens the same AddNewItemActivity, this time with
        // the EditDialogBinding layout.
        tab(main, 3, VideosFragment.class).binding.fab.performClick();
        AddNewItemActivity add = follow(main, AddNewItemActivity.class);
        EditDialogBinding b = (EditDialogBinding) add.binding;
        b.nameInput.setText("Focus");
        // Only the id in the link's path is expected in the code column, and the query part with
        // the time offset is dropped.
        b.valueInput.setText("https://youtu.be/nPU5bjzLZX0?t=5");
        b.saveButton.performClick();
        await(add::isFinishing);
        // Looked up by title, and the cursor must have a row before getString is called.
        Cursor c = new AppDatabaseHelper(add).getReadableDatabase().rawQuery("SELECT code FROM positv_table WHERE title = 'Focus'", null);
        assertTrue(c.moveToFirst());
        assertEquals("nPU5bjzLZX0", c.getString(0));
        c.close();
    }

    /** A tap on a video of the Videos tab opens the player with that video's code. */
    @Test public void opensVideoFromList() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        VideosFragment videos = tab(main, 3, VideosFragment.class);
        android.widget.ListView list = videos.binding.listView;
        // Item 0's code is read from the adapter before the click, so the player is checked
        // against the exact value the list held.
        String code = ((app.onboarding.StringPair) list.getItemAtPosition(0)).code;
        list.performItemClick(list.getChildAt(0), 0, 0);
        newPlayActivity player = follow(main, newPlayActivity.class);
        assertEquals(code, player.videoCode);
    }
}
