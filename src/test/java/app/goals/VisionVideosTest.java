package app.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import valrovel.com.mindset_achieveyourgoals.newPlayActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class VisionVideosTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Fragment> T tab(Activity main, int index, Class<T> cls) {
        ((ViewPager) main.findViewById(2131362412)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getName());
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(from).getNextStartedActivity(); // system screens
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** A tap on a video of the Videos tab opens the player with that video's code. */
    @Test public void opensVideoFromList() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        VideosFragment videos = tab(main, 3, VideosFragment.class);
        android.widget.ListView list = videos.binding.listView;
        String code = ((app.onboarding.StringPair) list.getItemAtPosition(0)).code;
        list.performItemClick(list.getChildAt(0), 0, 0);
        newPlayActivity player = follow(main, newPlayActivity.class);
        assertEquals(code, player.videoCode);
    }
}
