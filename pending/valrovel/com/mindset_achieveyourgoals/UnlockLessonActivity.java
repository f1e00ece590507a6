package valrovel.com.mindset_achieveyourgoals;

import app.binding.ViewBindingFactory;

import app.onboarding.OnBoardingAdapter;

import app.adapters.LessonClickListener;

import app.databinding.UnlockLessonBinding;

import app.onboarding3.ReminderHelper;
import app.onboarding3.MediaSource;

import delegates.LazyBindingDelegate;

import collections.ArrayUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.Lesson;

import checks.RuntimeChecks;

/**
 * Lists lessons for either the "MAIN_LESSON" or the "MAIN_GUIDED" screen, chosen by the
 * "fromScreen" extra; taps are routed by each lesson's flag.
 */
public final class UnlockLessonActivity extends AppCompatActivity implements View.OnClickListener, LessonClickListener {
    public static final int DEFAULT_INDEX = 0;

    public final LazyBindingDelegate bindingLazy;

    /**
     * Stays empty when no extra is given, in which case neither list is built and only the back
     * button is wired.
     */
    public String fromScreen = "";

    public UnlockLessonActivity() {
        // The binding is created lazily, so it is first built when onCreate calls getBinding.
        this.bindingLazy = new LazyBindingDelegate(new ViewBindingFactory(8, this));
    }

    public final UnlockLessonBinding getBinding() {
        return (UnlockLessonBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onLessonSelected(Lesson item) {
        Intent intent;
        SharedPreferences prefs;
        SharedPreferences.Editor edit;
        String flag = item.getFlag();
        switch (flag) {
            case "GUIDED_FREE":
                prefs = getSharedPreferences("manifest_shared_preference", 0);
                RuntimeChecks.checkNotNullValue(prefs, "getSharedPreferences(...)");
                edit = prefs.edit();
                edit.putBoolean("is_lesson_init", true);
                // apply writes asynchronously, and the flag is set before the next screen starts.
                edit.apply();
                intent = new Intent(this, MediaActivity.class);
                // The guided player receives the whole lesson serialized as JSON, while the lesson
                // player gets only the video URL.
                intent.putExtra("objLesson", new Gson().toJson(item));
                break;
            case "LESSON_FREE":
                prefs = getSharedPreferences("manifest_shared_preference", 0);
                RuntimeChecks.checkNotNullValue(prefs, "getSharedPreferences(...)");
                edit = prefs.edit();
                edit.putBoolean("is_lesson_init", true);
                edit.apply();
                intent = new Intent(this, FullscreenVideoActivity.class);
                intent.putExtra("videoUrl", item.getVideoURL());
                break;
            case "GUIDED_PREMIUM":
                ReminderHelper.openSubscriptionOrOffer(this, true);
                return;
            case "LESSON_PREMIUM":
                ReminderHelper.openSubscriptionOrOffer(this, true);
                return;
            default:
                // An unknown flag, including one never set, leaves no intent, so this returns
                // before startActivity.
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button finishes; other views are ignored.
        if (RuntimeChecks.valuesEqual(view, (ImageView) getBinding().toolbarLayout.backButton)) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        RuntimeChecks.checkNotNullValue(window, "getWindow(...)");
        ConstraintLayout root = getBinding().root;
        RuntimeChecks.checkNotNullValue(root, "getRoot(...)");
        // The edge-to-edge insets are applied to the binding root before it becomes the content
        // view.
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, false, false, 0, 60);
        setContentView(getBinding().root);
        Bundle extras = getIntent().getExtras();
        // Both the extras and the "fromScreen" value may be absent; the default "" is kept in
        // either case.
        if (extras != null) {
            String extraScreen = extras.getString("fromScreen");
            if (extraScreen != null) {
                this.fromScreen = extraScreen;
            }
        }
        boolean isPremium;
        // String equals here and valuesEqual below give the same result because fromScreen is
        // never null.
        if (this.fromScreen.equals("MAIN_LESSON")) {
            ((TextView) getBinding().toolbarLayout.titleText).setText(getString(2131952027));
            getBinding().root.setBackground(getDrawable(2131099809));
            ((Toolbar) getBinding().toolbarLayout.toolbar).setBackground(getDrawable(2131099809));
            // The user counts as premium if either of two stored flags is true; both default to
            // false.
            isPremium = getSharedPreferences(getString(2131952017), 0).getBoolean(getString(2131952017), false) || getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
            // Ten lessons, each with a URL from the MediaSource constant of the same position; the
            // trailing 186 and 184 arguments stay as passed.
            Lesson[] lessonArr = new Lesson[10];

            String string = getString(2131952016);
            RuntimeChecks.checkNotNullValue(string, "getString(...)");
            String brfUrl = MediaSource.LESSON_ONE.getUrl();
            lessonArr[0] = new Lesson(2131231170, null, string, null, null, 0, brfUrl, null, 186, null);

            String string2 = getString(2131952289);
            RuntimeChecks.checkNotNullValue(string2, "getString(...)");
            String brfUrl2 = MediaSource.LESSON_TWO.getUrl();
            lessonArr[1] = new Lesson(2131231172, null, string2, null, null, 0, brfUrl2, null, 186, null);

            String string3 = getString(2131952322);
            RuntimeChecks.checkNotNullValue(string3, "getString(...)");
            String brfUrl3 = MediaSource.LESSON_THREE.getUrl();
            lessonArr[2] = new Lesson(2131231173, null, string3, null, null, 0, brfUrl3, null, 186, null);

            String string4 = getString(2131951847);
            RuntimeChecks.checkNotNullValue(string4, "getString(...)");
            String brfUrl4 = MediaSource.LESSON_FOUR.getUrl();
            lessonArr[3] = new Lesson(2131231174, null, string4, null, null, 0, brfUrl4, null, 186, null);

            String string5 = getString(2131951837);
            RuntimeChecks.checkNotNullValue(string5, "getString(...)");
            String brfUrl5 = MediaSource.LESSON_FIVE.getUrl();
            lessonArr[4] = new Lesson(2131231175, null, string5, null, null, 0, brfUrl5, null, 186, null);

            String string6 = getString(2131952303);
            RuntimeChecks.checkNotNullValue(string6, "getString(...)");
            String brfUrl6 = MediaSource.LESSON_SIX.getUrl();
            lessonArr[5] = new Lesson(2131231176, null, string6, null, null, 0, brfUrl6, null, 186, null);

            String string7 = getString(2131952295);
            RuntimeChecks.checkNotNullValue(string7, "getString(...)");
            String brfUrl7 = MediaSource.LESSON_SEVEN.getUrl();
            lessonArr[6] = new Lesson(2131231177, null, string7, null, null, 0, brfUrl7, null, 186, null);

            String string8 = getString(2131951738);
            RuntimeChecks.checkNotNullValue(string8, "getString(...)");
            String brfUrl8 = MediaSource.LESSON_EIGHT.getUrl();
            lessonArr[7] = new Lesson(2131231178, null, string8, null, null, 0, brfUrl8, null, 186, null);

            String string9 = getString(2131952153);
            RuntimeChecks.checkNotNullValue(string9, "getString(...)");
            String brfUrl9 = MediaSource.LESSON_NINE.getUrl();
            lessonArr[8] = new Lesson(2131231179, null, string9, null, null, 0, brfUrl9, null, 186, null);

            String string10 = getString(2131952318);
            RuntimeChecks.checkNotNullValue(string10, "getString(...)");
            String brfUrl10 = MediaSource.LESSON_TEN.getUrl();
            // The tenth entry uses image 2131231171, which is out of sequence with the others.
            lessonArr[9] = new Lesson(2131231171, null, string10, null, null, 0, brfUrl10, null, 186, null);

            ArrayList<Lesson> lstLessons = ArrayUtils.toArrayList(lessonArr);
            int index = 0;
            // Lessons 0 to 2 are always free. Lessons 3 to 9 are free only for premium users and
            // otherwise carry the "LESSON_PREMIUM" flag, which leads to the subscription flow.
            for (Object obj : lstLessons) {
                int i = index + 1;
                // index counts up from 0, so it goes negative only after an int overflow; that
                // case throws instead.
                if (index >= 0) {

                    Lesson lesson = (Lesson) obj;
                    if (index == 0) {
                        lesson.setTitle(getString(2131952015));
                        lesson.setBackground(2131230870);
                        lesson.setButtonText(getString(2131952307));
                        lesson.setFlag("LESSON_FREE");
                    } else if (index == 1 || index == 2) {

                        lesson.setTitle(getString(2131952340));
                        lesson.setBackground(2131230870);
                        lesson.setButtonText(getString(2131952307));
                        lesson.setFlag("LESSON_FREE");
                        // Only lessons 1 and 2 get this badge text; lesson 0 gets none.
                        lesson.setNewBadgeText(getString(2131951848));
                    } else {
                        // lessons after the first three are unlocked only for premium users
                        String title = getString(isPremium ? 2131952347 : 2131952346);
                        RuntimeChecks.checkNotNullValue(title, "getString(...)");
                        lesson.setTitle(title);
                        lesson.setBackground(2131230875);
                        String buttonText = isPremium ? getString(2131952307) : getString(2131952341);
                        RuntimeChecks.checkNotNullValue(buttonText, "getString(...)");
                        lesson.setButtonText(buttonText);
                        lesson.setFlag(isPremium ? "LESSON_FREE" : "LESSON_PREMIUM");
                        lesson.setNewBadgeText(getString(2131952259));
                    }
                    index = i;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
            // The activity is both the context and the click listener, so taps come back to
            // onLessonSelected.
            OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(this, lstLessons, this);
            getBinding().lessonList.setAdapter(onBoardingAdapter);
        } else if (RuntimeChecks.valuesEqual(this.fromScreen, "MAIN_GUIDED")) {
            ((TextView) getBinding().toolbarLayout.titleText).setText(getString(2131951981));
            getBinding().root.setBackground(getDrawable(2131099806));
            ((Toolbar) getBinding().toolbarLayout.toolbar).setBackground(getDrawable(2131099806));
            isPremium = getSharedPreferences(getString(2131952017), 0).getBoolean(getString(2131952017), false) || getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
            String lesson_desc_1 = getString(2131951985);
            RuntimeChecks.checkNotNullValue(lesson_desc_1, "getString(...)");
            String lesson_desc_2 = getString(2131951982);
            RuntimeChecks.checkNotNullValue(lesson_desc_2, "getString(...)");
            String brfUrl11 = MediaSource.GUIDED_ONE.getUrl();
            Lesson lesson2 = new Lesson(2131231055, lesson_desc_1, lesson_desc_2, null, null, 0, brfUrl11, null, 184, null);
            String string = getString(2131951986);
            RuntimeChecks.checkNotNullValue(string, "getString(...)");
            String string2 = getString(2131951983);
            RuntimeChecks.checkNotNullValue(string2, "getString(...)");
            String brfUrl12 = MediaSource.GUIDED_TWO.getUrl();
            // All three guided lessons are added together, then given the same styling in the loop
            // below.
            ArrayList<Lesson> lstLessons2 = ArrayUtils.toArrayList(lesson2, new Lesson(2131231056, string, string2, null, null, 0, brfUrl12, null, 184, null), new Lesson(2131231057, getString(2131951987), getString(2131951984), null, null, 0, MediaSource.GUIDED_THREE.getUrl(), null, 184, null));
            for (Lesson lesson3 : lstLessons2) {
                // Every guided lesson is locked for non-premium users, since none of them are
                // free.
                lesson3.setFlag(isPremium ? "GUIDED_FREE" : "GUIDED_PREMIUM");
                lesson3.setBackground(2131230872);
                String string7 = getString(isPremium ? 2131952309 : 2131952342);
                RuntimeChecks.checkNotNullValue(string7, "getString(...)");
                lesson3.setButtonText(string7);
                lesson3.setNewBadgeText(getString(2131952259));
            }
            OnBoardingAdapter onBoardingAdapter2 = new OnBoardingAdapter(this, lstLessons2, this);
            getBinding().lessonList.setAdapter(onBoardingAdapter2);
        }

        // The back button is wired on every path, including when fromScreen matches neither
        // screen.
        ImageView imageView = (ImageView) getBinding().toolbarLayout.backButton;
        imageView.setOnClickListener(this);
    }
}
