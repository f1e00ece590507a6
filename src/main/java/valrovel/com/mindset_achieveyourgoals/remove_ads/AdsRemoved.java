/*
 * Shows a scrolling layout whose image, text and button each get the same listener class with a
 * different index. Back press sends the user to MainActivity in a fresh task. The view binding is
 * built lazily, so the layout is first inflated when onCreate asks for it.
 */
package valrovel.com.mindset_achieveyourgoals.remove_ads;

import app.binding.ViewBindingFactory;

import app.databinding.ScrollButtonBinding;

import app.onboarding3.ReminderHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import app.removeads.listeners.AdsRemovedClickListener;

import valrovel.com.mindset_achieveyourgoals.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdsRemoved extends AppCompatActivity {
   public static int initToken;
   public static final int DEFAULT_FLAG = 0;
   /**
    * LazyKt.lazy runs the factory once, on the first getValue. Every later getValue in onCreate
    * returns that same binding, so the root handed to the edge-to-edge setup is the one later
    * passed to setContentView.
    */
   public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(16, this));


   @Override
   public final void onBackPressed() {
      // NEW_TASK with CLEAR_TASK clears the current task before MainActivity starts, so this
      // screen is not left on the back stack.
      this.startActivity((new Intent(this, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      // The root is taken from the binding before setContentView runs. This works because
      // inflating the binding does not need the view to be attached.
      ScrollView root = ((ScrollButtonBinding)this.binding.getValue()).scrollView;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The last argument marks which parameters fall back to their defaults
      ReminderHelper.INSTANCE.setupEdgeToEdge(this, window, root, true, false, true, Color.parseColor("#202020"));
      setContentView(((ScrollButtonBinding)binding.getValue()).scrollView);
      ((ScrollButtonBinding)binding.getValue()).image.setOnClickListener(new AdsRemovedClickListener(this, 0));
      ((ScrollButtonBinding)binding.getValue()).text.setOnClickListener(new AdsRemovedClickListener(this, 1));
      ((ScrollButtonBinding)binding.getValue()).button.setOnClickListener(new AdsRemovedClickListener(this, 2));
   }
}
