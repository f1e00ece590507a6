package valrovel.com.mindset_achieveyourgoals.sync;

import app.core.common.VisionBoardItem;
import app.core.common.sync.ImageWriteTask;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Ref;


/**
 * Handles one downloaded vision board image: writes it off the UI thread, counts it as finished
 * and returns to the main screen once the shared counter equals expected.
 */
public final class VisionBoardSuccessListener<TResult> implements OnSuccessListener<byte[]> {
    public final VisionBoardItem item;
    public final VisionBoardListener listener;
    public final Ref.IntRef reference;
    public final long expected;

    public VisionBoardSuccessListener(VisionBoardItem item, VisionBoardListener listener, Ref.IntRef reference, long expected) {
        this.item = item;
        this.listener = listener;
        this.reference = reference;
        this.expected = expected;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        new Thread(new ImageWriteTask(this, bytes)).start();
        // Navigation does not wait for the write thread that was just started to finish.
        if (++this.reference.element == this.expected) {
            GetSyncedDataActivity.returnToMain(this.listener.syncTask.activity);
        }
    }
}
