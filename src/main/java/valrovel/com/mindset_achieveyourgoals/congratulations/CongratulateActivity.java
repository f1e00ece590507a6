/*
 * Shows a milestone card for the day number passed in the "day" intent extra. Days 1, 4, 10 and 90
 * fill the footer, title and body views with their own messages. Any other number keeps the
 * layout's own text, and "0" skips the lookup entirely. The card and button then slide in. The
 * button's click handler receives the same day string and a bounce animation. Back navigation does
 * not finish this screen directly; it brings MainActivity back to the front of the task instead.
 */
package valrovel.com.mindset_achieveyourgoals.congratulations;

import app.binding.ViewBindingFactory;

import app.databinding.ScrollCardTextBinding;

import app.onboarding2.PracticeTimeClickListener;

import app.onboarding3.ReminderHelper;

import app.lazy.LazyBindingDelegate;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.jvm.internal.Intrinsics;

public final class CongratulateActivity extends AppCompatActivity {
    public final LazyBindingDelegate bindingLazy;

    public CongratulateActivity() {
        // Every view access goes through getBinding, so onCreate, the edge-to-edge setup and
        // setContentView all use the one binding object held by this delegate.
        bindingLazy = new LazyBindingDelegate(new ViewBindingFactory(14, this));
    }

    /**
     * Returns the binding held by the delegate; the cast assumes the factory built a
     * ScrollCardTextBinding.
     */
    public final ScrollCardTextBinding getBinding() {
        return (ScrollCardTextBinding) bindingLazy.getValue();
    }

    @Override
    public final void onBackPressed() {

        Intent newIntent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, every activity above it is
        // finished, and that removes this screen as well.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receives the same root view that setContentView installs on the next line, so both calls
        // act on a single view hierarchy.
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, getWindow(), getBinding().root, false, false, 0, 60);
        setContentView(getBinding().root);
        getWindow().getDecorView().setSystemUiVisibility(5894);

        // The extra is the decimal day number as a string, for example "10", which selects the
        // third case below.
        final String value = this.getIntent().getStringExtra("day");

        // A missing extra is not equal to "0", so it reaches checkNotNull and throws there instead
        // of reaching parseInt.
        if (!Intrinsics.areEqual(value, "0")) {
            Intrinsics.checkNotNull(value);
            // Only the four listed days change any text; a value such as "5" matches no case and
            // leaves every view unchanged.
            switch(Integer.parseInt(value)) {
                case 1:
                    getBinding().footerView.setText("Congratulations on completing\nyour first day!");
                    getBinding().titleView.setText("Here lies one of Napoleon Hill's most invaluable teachings: \n\n There is a difference between WISHING for a thing and being READY to receive it. No one is ready for a thing, until he believes he can acquire it. Your state of mind must be BELIEF, not mere hope or wish. Open-mindedness is essential for belief.");
                    getBinding().bodyView.setText("\u201cOne sound idea is all that one needs to achieve success\u201d \u2013 Napoleon Hill");
                    break;
                case 4:
                    getBinding().footerView.setText("Get the best out of your practices..");
                    getBinding().titleView.setText("We urge you do all the  activities with utmost Faith. And most importantly FEEL that you've already  achieved your goal. This is very important. Because if you repeat sentences without involving feelings you will not be able to influence your Sub-Conscious mind..");
                    getBinding().bodyView.setText("A man can only rise, conquer, and achieve by lifting up his thoughts. - James Allen");
                    break;
                case 10:
                    getBinding().footerView.setText("Next 11 day's are crucial...");
                    getBinding().titleView.setText("You've done it! You did the hardest part, it is said that first 10 days are the hardest when you're trying to build a habit. Next 11 days are very crucial. You've gained momentum now it's important you don't miss any day and focus on QUALITY PRACTICE.");
                    getBinding().bodyView.setText("Whatever your mind can conceive and believe, it can achieve. - Napoleon Hill");
                    break;
                case 90:
                    getBinding().footerView.setText("Congratulations on finishing\nyour 90th day!");
                    getBinding().titleView.setText("Wooho! 90 days. yes that's how long,we've come. Truly, you're a person of consistency. You've formed an invaluablehabit of training your mind. Many peopleeither don't use this gifts given to us by nature or uses it occasionally.Congratulations! Keep dreaming andKeep manifesting.");
                    getBinding().bodyView.setText("\u201cEvery day, stand guard at the door of your mind\u201d \u2013 Jim Rohn");
                    break;
            }
        }

        final Animation slideup = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        final Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        slideup.setDuration(300);
        getBinding().cardView.setAnimation(slideup);
        slideup.setDuration(600);
        getBinding().button.setAnimation(slideup);
        // The listener gets the raw day value, including "0", so it sees the same input that chose
        // the text above.
        getBinding().button.setOnClickListener(new PracticeTimeClickListener(value, this, bounce));
    }
}
