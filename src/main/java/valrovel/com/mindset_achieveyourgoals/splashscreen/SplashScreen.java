/*
 * Splash activity. It inflates its layout through a lazy delegate and applies edge-to-edge setup
 * to the root. It then posts a delayed runnable on the main thread, and that runnable holds this
 * activity so it can move on after the wait.
 */
package valrovel.com.mindset_achieveyourgoals.splashscreen;

import app.support.ActionRunnable;

import app.binding.ViewBindingFactory;

import app.databinding.SplashBinding;

import app.onboarding3.ReminderHelper;

import app.lazy.LazyBindingDelegate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreen extends AppCompatActivity {
    // The delegate runs the factory on the first getValue. The second getValue below returns the
    // same binding, so setContentView and the edge-to-edge setup act on one root view.
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(20, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((SplashBinding) binding.getValue()).rootView);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ConstraintLayout root = ((SplashBinding) binding.getValue()).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ReminderHelper.setupEdgeToEdge(this, window, root, false, false, 0, 60);

        // Moves on from the splash screen after 2.5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(20, this), 2500L);
    }
}
