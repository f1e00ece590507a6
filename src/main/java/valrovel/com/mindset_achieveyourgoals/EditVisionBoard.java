/*
 * Reads the card's text and path from the intent, shows the stored picture with Glide, and routes
 * preview, placeholder and save taps to EditVisionBoardClickListener kinds 0, 1 and 2. A new
 * picture comes from refreshBoard's picker. onActivityResult shows it, decodes it and writes it
 * through ImageSaveTask, whose result goes to EditVisionBoardResultHandler.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.billing.ManifestViewModel;
import app.databinding.VisionBoardBinding;
import app.onboarding.EditVisionBoardClickListener;
import app.onboarding.EditVisionBoardResultHandler;
import app.onboarding.EditVisionBoardSupplier;
import app.onboarding3.ReminderHelper;
import app.support.ActionRunnable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import storage.ImageSaveTask;

/**
 * Edits a vision board card (extras "affirmation" and "path"): its text, and its picture when a new
 * one is picked. Saving replaces the row whose vision_image_uri is the old path.
 */
public final class EditVisionBoard extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Inflated on the first getBinding call; the value is cast to VisionBoardBinding, so the
     * supplier must produce one.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new EditVisionBoardSupplier(this, 1));
    /**
     * Fixed when the activity is created, so every picture picked during one visit is written
     * under this same name.
     */
    public final String fileTimestamp = String.valueOf(System.currentTimeMillis());
    public ManifestViewModel manifestViewModel;
    public String currentAffirmation;
    /** The path the card has now; finalUri is the one it is saved with (a new picture's once written). */
    public String currentUri;
    public String finalUri;
    public Uri selectedImageUri;

    public final VisionBoardBinding getBinding() {
        return (VisionBoardBinding) bindingLazy.getValue();
    }

    /** Picks a new picture for the card. */
    public final void refreshBoard() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 is the only one onActivityResult acts on.
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        this.manifestViewModel = new ViewModelProvider(this).get(ManifestViewModel.class);
        this.currentAffirmation = getIntent().getStringExtra("affirmation");
        // The path extra is required: it becomes the current path, and new File below does not
        // accept null.
        this.currentUri = this.finalUri = getIntent().getStringExtra("path");
        runOnUiThread(new ActionRunnable(12, this));
        Glide.with(this).load(new File(currentUri)).into(getBinding().imageView);
        // An existing card already has a picture, so the empty placeholder and the type button are
        // hidden and the preview is shown.
        getBinding().placeholderView.setVisibility(View.GONE);
        getBinding().previewView.setVisibility(View.VISIBLE);
        getBinding().typeButton.setVisibility(View.GONE);
        getBinding().previewView.setOnClickListener(new EditVisionBoardClickListener(this, 0));
        getBinding().placeholderView.setOnClickListener(new EditVisionBoardClickListener(this, 1));
        getBinding().saveButton.setOnClickListener(new EditVisionBoardClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on other request codes, on a cancelled picker, and on a result without a content
        // URI.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        this.selectedImageUri = data.getData();
        // Glide loads the picked URI asynchronously; the save below then blocks this thread until
        // ImageSaveTask's constructor returns.
        Glide.with(this).load(selectedImageUri).into(getBinding().imageView);
        try {
            // Decodes the whole picture into memory. A decoding or I/O failure goes to the catch
            // and shows a toast, and no save is started.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            // The save runs inside the constructor, so the object needs no reference afterwards.
            new ImageSaveTask(this, fileTimestamp, bitmap, new EditVisionBoardResultHandler(this, 0));
        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to ReminderHelper, with an EditVisionBoardSupplier bound
        // to this activity.
        ReminderHelper.handlePermissionResult(this, requestCode, grantResults, new EditVisionBoardSupplier(this, 0));
    }
}
