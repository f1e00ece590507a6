/*
 * Adds a new item of one of three kinds, chosen by the integer "key" extra: an affirmation chosen
 * from category lists (1), a vision-board image (2), or a titled entry on the edit dialog layout
 * (3). onCreate inflates the matching binding, draws it edge to edge and hands this activity to
 * the click listeners. For images, pickImage opens a content chooser, and onActivityResult
 * previews the chosen image and passes a decoded Bitmap to ImageSaveTask. saveManifest sends
 * manifestParams to the ManifestViewModel together with AddItemCallback instances.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.binding.ViewBindingFactory;

import app.billing.ManifestViewModel;

import app.databinding.EditDialogBinding;
import app.databinding.VisionBoardBinding;

import app.onboarding.AddItemCallback;
import app.onboarding.AddItemClickListener;
import app.onboarding.AddItemClickListener2;
import app.onboarding.AffirmationClickListener;

import app.onboarding3.ReminderHelper;

import storage.ImageSaveTask;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AddNewItemActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
   public ManifestViewModel viewModel;
   /**
    * Passed unchanged to ManifestViewModel.save; as a LinkedHashMap it keeps its entries in
    * insertion order.
    */
   public final LinkedHashMap manifestParams;
   public static final int defaultValue = 0;
   /**
    * Fixed at 1; onActivityResult ignores any result whose request code differs.
    */
   public final int imagePickRequestCode;
   /**
    * Holds an EditDialogBinding for keys 1 and 3 or a VisionBoardBinding for key 2, so every use
    * casts it to the type of the current mode; it stays null when the key matches no case.
    */
   public ViewBinding binding;
   public Uri imageUri;
   /**
    * Backing list of affirmationAdapter; onItemSelected refills it through the adapter.
    */
   public ArrayList affirmationList;
   public ArrayAdapter affirmationAdapter;
   public Spinner affirmationTypeSpinner;
   /**
    * Taken once from System.currentTimeMillis at construction, so every ImageSaveTask this
    * instance creates receives the same string.
    */
   public final String fileTimestamp;
   public String savedImagePath;

   public AddNewItemActivity() {
      this.imagePickRequestCode = 1;
      this.manifestParams = new LinkedHashMap();
      String timestamp = String.valueOf(System.currentTimeMillis());
      this.fileTimestamp = timestamp;
   }

   // 1, 2 and 3 pick the money, confidence and health lists; any other value gets the life list
   public static ArrayList getAffirmations(int type) {
      // All four lists are built on every call and one of them is returned; for example, type 3
      // passes both outer checks and returns healthList, while type 0 or 7 keeps the life list.
      ArrayList list = CollectionsKt.arrayListOf(new String[]{"I just love my life \u2764",
            "Everyday in every way I am getting better and better ",
            "I always ask how can I, rather han why I can't", "My life is really amazing",
            "Everything is happening for good reason", "I am enjoying my life more than ever",
            "I am more happier than ever", "Today is going to be the best day of my life",
            "I am always grateful for everything that life has to offer", "I love myself and others around me",
            "People enjoy my company a lot", ""});
      ArrayList moneyList = CollectionsKt.arrayListOf(new String[]{"Money comes to me easily and effortlessly ", "I am a money magnet",
            "Money comes to me easily and effortlessly", "I am ready to receive the abundance", "I love money",
            "I am financially independent", "I am a millionaire", "I receive money everyday",
            "I just love being rich", "I am surrounded by abundance", ""});
      ArrayList confidenceList = CollectionsKt.arrayListOf(new String[]{"I am confident", "Confidence flows through me", "I radiate confidence",
            "I love the person I am becoming", "I always find a solution", "I deserve all that I want",
            "I am letting go of people's judgement", "I focus on solution", "I love overcoming obstacles",
            "I love my self", "I let go of the need to impress others", ""});
      ArrayList healthList = CollectionsKt.arrayListOf(new String[]{"I enjoy exercising", "I always find time for myself",
            "I am so determined to be healthy", "Each workout makes me feel more happier and healthier",
            "I am energized all the time", "I am getting faster,better and healthier",
            "I love building healthy habits", "I love eating healthy food", "I keep on going on",
            "I am living a healthy lifestyle", ""});
      if (type != 1) {
         if (type != 2) {
            if (type == 3) {
               list = healthList;
            }
         } else {
            list = confidenceList;
         }
      } else {
         list = moneyList;
      }

      return list;
   }

   /**
    * Shows a short toast before saving, and throws unless onCreate has already set viewModel.
    * AddItemCallback instances in modes 2 and 0 go to save along with manifestParams.
    */
   public final void saveManifest(int manifestType) {
      Toast.makeText(this, this.getString(2131952256), 0).show();
      ManifestViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
         throw null;
      }

      currentViewModel.save(manifestType, this.manifestParams, new AddItemCallback(this, 2), new AddItemCallback(this, 0));
   }

   public final void pickImage() {
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.setType("image/*");
      if (intent.resolveActivity(this.getPackageManager()) != null) {
         this.startActivityForResult(intent, this.imagePickRequestCode);
      } else {
         Toast.makeText(this.getBaseContext(), "Intent package manager -- null", 1).show();
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only the pick started by pickImage (request code 1) and only with RESULT_OK (-1);
      // a cancelled pick leaves imageUri and the preview untouched.
      if (requestCode == this.imagePickRequestCode && resultCode == -1) {
         try {
            Uri uri;
            // A null Intent, or one without data, leaves imageUri null, which leads to the error
            // toast below.
            if (data != null) {
               uri = data.getData();
            } else {
               uri = null;
            }

            this.imageUri = uri;
            if (uri != null) {
               ViewBinding currentBinding = this.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The cast assumes the screen was created with key 2.
               VisionBoardBinding itemBinding = (VisionBoardBinding)currentBinding;
               // Glide loads the preview from the URI asynchronously, while getBitmap decodes the
               // full image on this thread and may throw FileNotFoundException or IOException,
               // which are caught below.
               Glide.with(this).load(this.imageUri).into(itemBinding.imageView);
               Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), this.imageUri);
               String timestamp = this.fileTimestamp;
               Intrinsics.checkNotNull(bitmap);
               AddItemCallback callback = new AddItemCallback(this, 1);
               // The task is not kept in a field; it receives the activity, the shared
               // fileTimestamp, the decoded bitmap and AddItemCallback mode 1.
               new ImageSaveTask(this, timestamp, bitmap, callback);
               // The placeholder is swapped for the preview (8 is View.GONE, 0 is View.VISIBLE)
               // only after decoding succeeded; any exception above skips this, so the placeholder
               // stays visible.
               itemBinding.placeholderView.setVisibility(8);
               itemBinding.previewView.setVisibility(0);
            } else {
               Toast.makeText(this, "Error: Image URI is null", 0).show();
            }
         } catch (FileNotFoundException fileNotFound) {
            Toast.makeText(this, "Error: File not found", 0).show();
            fileNotFound.printStackTrace();
         } catch (IOException ioException) {
            Toast.makeText(this, "Error: IO Exception", 0).show();
            ioException.printStackTrace();
         } catch (Exception exception) {
            Toast.makeText(this, "Error: " + exception.getMessage(), 0).show();
            exception.printStackTrace();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.viewModel = (ManifestViewModel)(new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras())).get(ManifestViewModel.class);
      // getExtras returns null when the intent carries no extras, and checkNotNull then throws, so
      // the caller must supply extras; a bundle without "key" yields 0, which matches no case and
      // leaves no content view set.
      Bundle extras = this.getIntent().getExtras();
      Intrinsics.checkNotNull(extras);
      // The "key" extra selects which kind of item this screen adds
      switch(extras.getInt("key")) {
      case 1: {
         this.binding = EditDialogBinding.inflate(this.getLayoutInflater());
         Window window = this.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
         ViewBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View root = currentBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         // Cases 1 and 3 always pass true here and never set the dark theme, unlike case 2.
         ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         this.setContentView(currentBinding.getRoot());
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         EditDialogBinding dialogBinding = (EditDialogBinding)currentBinding;
         // Hides valueInput (8 is View.GONE); this mode shows the category spinner and the
         // affirmation list.
         dialogBinding.valueInput.setVisibility(8);
         this.affirmationTypeSpinner = (Spinner)this.findViewById(2131362641);
         // The order matches getAffirmations: spinner position 0 is Life, 1 Money, 2 Confidence, 3
         // Health, so onItemSelected can pass the position straight through.
         String[] categories = new String[]{"Life", "Money", "Confidence", "Health"};
         ArrayList list = CollectionsKt.arrayListOf(categories);
         Context context = this.getBaseContext();
         ArrayAdapter typeAdapter = new ArrayAdapter(context, 17367049, list);
         typeAdapter.setDropDownViewResource(17367049);
         Spinner spinner = this.affirmationTypeSpinner;
         if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpinnerAffirmationType");
            throw null;
         }

         spinner.setAdapter(typeAdapter);
         spinner = this.affirmationTypeSpinner;
         if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpinnerAffirmationType");
            throw null;
         }

         spinner.setOnItemSelectedListener(this);
         // Starts on the life list, matching the spinner's first entry.
         this.affirmationList = getAffirmations(0);
         ArrayList affirmations = this.affirmationList;
         if (affirmations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("affirmationList");
            throw null;
         }

         // ArrayAdapter works on the list it is given, so later clear and addAll calls on the
         // adapter also change affirmationList.
         ArrayAdapter adapter = this.affirmationAdapter = new ArrayAdapter(this, 17367043, affirmations);
         ListView listView = dialogBinding.listView;
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(new AffirmationClickListener(dialogBinding, this));
         // The affirmation form uses AddItemClickListener mode 0; case 3 uses mode 1 with the same
         // binding type.
         dialogBinding.saveButton.setOnClickListener(new AddItemClickListener(dialogBinding, this, 0));
         break;
      }
      case 2: {
         // Case 2 reads the "dark_mode" preference directly with a default of true, so a missing
         // value applies the dark theme, and it sets the theme before VisionBoardBinding is
         // inflated.
         SharedPreferences preferences = this.getSharedPreferences("dark_mode", 0);
         Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
         if (preferences.getBoolean("dark_mode", true)) {
            this.setTheme(2132017453);
         }

         this.binding = VisionBoardBinding.inflate(this.getLayoutInflater());
         Window window = this.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
         ViewBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View root = currentBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         SharedPreferences modePreferences = this.getSharedPreferences("dark_mode", 0);
         Intrinsics.checkNotNullExpressionValue(modePreferences, "getSharedPreferences(...)");
         // Passes false when the preference says dark mode and true otherwise, mirroring the theme
         // choice above.
         ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, !modePreferences.getBoolean("dark_mode", true), false, 0, 52);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         this.setContentView(currentBinding.getRoot());
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         VisionBoardBinding itemBinding = (VisionBoardBinding)currentBinding;
         // Preview, type button and placeholder share AddItemClickListener2 in modes 0, 1 and 2;
         // the placeholder stays visible until onActivityResult swaps it for the preview.
         itemBinding.previewView.setOnClickListener(new AddItemClickListener2(this, 0));
         itemBinding.typeButton.setOnClickListener(new AddItemClickListener2(this, 1));
         itemBinding.placeholderView.setOnClickListener(new AddItemClickListener2(this, 2));
         // This AddItemClickListener constructor takes the activity first and the
         // VisionBoardBinding second, unlike the dialog cases.
         itemBinding.saveButton.setOnClickListener(new AddItemClickListener(this, itemBinding));
         break;
      }
      case 3: {
         this.binding = EditDialogBinding.inflate(this.getLayoutInflater());
         Window window = this.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
         ViewBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View root = currentBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, true, false, 0, 52);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         this.setContentView(currentBinding.getRoot());
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         EditDialogBinding dialogBinding = (EditDialogBinding)currentBinding;
         // Case 3 reuses the edit dialog layout with a message and a title hint, and hides the
         // preview and the affirmation list.
         String title = this.getString(2131951650);
         dialogBinding.messageView.setText(title);
         dialogBinding.nameInput.setHint("title for video");
         dialogBinding.previewView.setVisibility(8);
         dialogBinding.listView.setVisibility(8);
         dialogBinding.saveButton.setOnClickListener(new AddItemClickListener(dialogBinding, this, 1));
         break;
      }
      }

   }

   /**
    * Refills the list for the chosen category; for example, position 2 (Confidence) clears the
    * adapter and adds getAffirmations(2), the confidence list. It needs affirmationAdapter, which
    * only case 1 creates.
    */
   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      ArrayAdapter adapter = this.affirmationAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
         throw null;
      }

      adapter.clear();
      adapter = this.affirmationAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
         throw null;
      }

      adapter.addAll(getAffirmations(position));
   }

   /**
    * Leaves the current list in place when the selection is cleared.
    */
   @Override
   public final void onNothingSelected(AdapterView parent) {
   }

   /**
    * Checks the platform's arrays for null, then forwards the request code and grant results to
    * ReminderHelper together with a ViewBindingFactory in mode 3 built on this activity.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      ReminderHelper.handlePermissionResult(this, requestCode, grantResults, new ViewBindingFactory(3, this));
   }
}
