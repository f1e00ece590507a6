/*
 * Restores vision boards when a Firebase Realtime Database read delivers its snapshot. For each
 * child it converts the data to a VisionBoardItem and appends it to the activity's visionBoards
 * list. It then starts a download of that board's image, at most 1 MB, from
 * images/<uid>/<visionImageId>.jpg. Each download gets a success and a failure listener, run on
 * the main thread, which share one counter and the total child count. A cancelled read or an empty
 * snapshot sends the user back to the main screen through GetSyncedDataActivity.returnToMain.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import app.core.common.VisionBoardItem;

import android.widget.Toast;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;



/**
 * The listener for vision boards.
 */
public final class VisionBoardListener implements ValueEventListener {
    /**
     * Gives access to the GetSyncedDataActivity whose visionBoards list and auth this listener
     * uses.
     */
    public final GetSyncedDataActivity.SyncTask syncTask;

    public VisionBoardListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read is logged and reported, and the sync returns to the main screen.
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
        }
        Timber.Forest.e("Vision board read cancelled : " + error.getMessage());
        Toast.makeText(this.syncTask.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        GetSyncedDataActivity.returnToMain(this.syncTask.activity);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null) {
            Intrinsics.checkNotNullParameter(snapshot, "snapshot");
            throw null;
        }
        // Read once and handed to every download listener as the number of children expected.
        final long totalChildCount = snapshot.getChildrenCount();
        // Shared mutable counter passed to both success and failure listeners; it counts children
        // started here, then is reset so that the listeners count downloads finished.
        final Ref.IntRef childCount = new Ref.IntRef();
        childCount.element = 0;
        // With 0 children, returnToMain runs once; the loop then has nothing to do and only the
        // counter reset follows.
        if (totalChildCount <= 0) {
            GetSyncedDataActivity.returnToMain(this.syncTask.activity);
        }
        Iterable<DataSnapshot> children = snapshot.getChildren();
        Intrinsics.checkNotNullExpressionValue(children, "snapshot.children");
        for (DataSnapshot child : children) {
            // Counts children in order. For 3 children it logs 1, 2 and 3 against a total of 3.
            childCount.element++;
            Timber.Forest logger = Timber.Forest;
            logger.d("Child count = " + childCount.element);
            logger.d("Total Child Count : " + totalChildCount);

            // Converting the retrieved data into vision board object
            VisionBoardItem visionBoard = child.getValue(VisionBoardItem.class);

            // A child that cannot be converted stops the loop with a NullPointerException.
            // Children before it stay in the list, and their downloads have already started.
            if (visionBoard == null) {
                throw new NullPointerException();
            }

            this.syncTask.activity.visionBoards.add(visionBoard);

            logger.d("Vision board received : " + visionBoard.name);

            // Download the image file (at most 1 MB) from storage and add callbacks for success and failure.
            FirebaseStorage storage = FirebaseStorage.getInstance();
            Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
            StorageReference imagesReference = storage.getReference().child("images");
            // A signed-in user is required, because the image path uses the user's uid.
            FirebaseUser currentUser = GetSyncedDataActivity.getAuth(this.syncTask.activity).getCurrentUser();
            if (currentUser == null) {
                throw new NullPointerException();
            }
            Intrinsics.checkNotNullExpressionValue(currentUser, "auth.currentUser!!");
            // For example, a visionImageId of "abc" resolves to images/<uid>/abc.jpg.
            StorageReference storageReference = imagesReference.child(currentUser.getUid()).child(visionBoard.visionImageId + ".jpg");
            Intrinsics.checkNotNullExpressionValue(storageReference, "FirebaseStorage.getInsta\u2026d.visionImageId + \".jpg\")");
            // 1048576 is 1024 × 1024 bytes. getBytes fails its Task when the file is larger than
            // this, which sends that image to the failure listener.
            Task<byte[]> task = storageReference.getBytes(1048576L);
            VisionBoardSuccessListener successListener = new VisionBoardSuccessListener<>(visionBoard, this, childCount, totalChildCount);
            Objects.requireNonNull(task);
            // The listeners run on the main thread so they can touch the activity's UI.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, new VisionBoardFailureListener(this, childCount, totalChildCount));
        }
        // onDataChange itself runs on the main thread, and the download listeners are posted there
        // too. So none of them can run before this reset, and each one starts from 0.
        childCount.element = 0;
    }
}
