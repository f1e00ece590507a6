/*
 * Shows a screen laid out from an ActivityShowBinding that holds a banner AdView. onCreate picks
 * the theme, draws the binding root edge to edge and sets it as content. It then initializes
 * Mobile Ads and attaches an AdEventHandler, and requests an ad only when ReminderHelper does not
 * report a pro user.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.lazy.LazyBindingDelegate;

import app.binding.ViewBindingFactory;

import app.databinding.ActivityShowBinding;


import app.onboarding.AdEventHandler;

import app.onboarding3.ReminderHelper;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityShowFragment extends AppCompatActivity {
   public static final int defaultValue = 0;
   /**
    * Built from ViewBindingFactory with selector 1; each getValue call below is cast to
    * ActivityShowBinding, so the factory must yield that type.
    */
   public final LazyBindingDelegate binding;
   public AdView adView;

   public ActivityShowFragment() {
      this.binding = new LazyBindingDelegate(new ViewBindingFactory(1, this));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The theme has to be set before the binding root is first fetched and set as content, or
      // the views inflate with the default theme.
      if (ReminderHelper.isDarkMode(this)) {
         this.setTheme(2132017453);
      }

      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      ConstraintLayout root = ((ActivityShowBinding)this.binding.getValue()).getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, !ReminderHelper.isDarkMode(this), false, 0, 32);
      this.setContentView(((ActivityShowBinding)this.binding.getValue()).getRoot());
      MobileAds.initialize(this);
      AdView view = (AdView)this.findViewById(2131361876);
      // Throws if findViewById found nothing, so the layout must contain the banner id.
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.adView = view;
      // The listener is attached for every user; only the ad request below is skipped for pro
      // users.
      view.setAdListener(new AdEventHandler(0, this));
      if (!ReminderHelper.isProUser(this)) {
         AdRequest adRequest = new AdRequest.Builder().build();
         AdView currentAdView = this.adView;
         if (currentAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
         }

         currentAdView.loadAd(adRequest);
      }

   }
}
