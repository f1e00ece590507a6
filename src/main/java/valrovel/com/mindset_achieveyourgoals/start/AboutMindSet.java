/*
 * Inflates its layout by hand and checks that the save button and the pager are both present. If
 * either is absent, it throws a NullPointerException naming that view's resource. Once the binding
 * is built, it attaches a fragment pager adapter and registers a high-importance notification
 * channel for daily reminders. Back presses only show a toast.
 */
package valrovel.com.mindset_achieveyourgoals.start;

import app.onboarding4.OnboardingPagerAdapter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.jvm.internal.Intrinsics;

import layoutbinding.AboutBinding;

public final class AboutMindSet extends AppCompatActivity {
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558428, null, false);
        int id = R.id.fab_saveGoal;
        // id is set before each lookup, so on failure the message at the end names the missing
        // view: fab_saveGoal if the first check fails, pager if the second does.
        if (((FloatingActionButton) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new AboutBinding(root, 16, pager);
                setContentView(root);
                AboutBinding binding = this.binding;
                // binding was assigned just above, so this null branch is not reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(fragmentManager, this);
                    ((ViewPager) binding.pager).setAdapter(adapter);
                    FloatingActionButton saveGoal = findViewById(R.id.fab_saveGoal);
                    // Registering an existing channel id again does not create a duplicate, so
                    // repeating this on every onCreate keeps a single daily_practice channel.
                    NotificationChannel channel = new NotificationChannel(
                            "daily_practice",
                            "Daily practice reminder",
                            NotificationManager.IMPORTANCE_HIGH
                    );
                    channel.setDescription("Reminds you twice a day, at the time chosen by you.");
                    NotificationManager manager = getSystemService(NotificationManager.class);
                    // Throws if the system returns no NotificationManager, before any channel is
                    // created.
                    Intrinsics.checkNotNull(manager);
                    manager.createNotificationChannel(channel);
                    return;
                }
            }
        }

        // Reached only when a lookup above returned null. id still holds the resource id of the
        // view that failed.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(prefix.concat(resourceName));
    }


    @Override
    public final void onBackPressed() {
        // super is not called, so the activity is not finished and stays on screen.
        Toast.makeText(this, "Please specify a goal and plan in order to continue", Toast.LENGTH_LONG).show();
    }
}
