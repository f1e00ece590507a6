/*
 * Shows a list of lesson cards chosen by the "fromScreen" intent extra. "MAIN_LESSON" builds ten
 * video lessons, "MAIN_GUIDED" builds three guided sessions, and any other value leaves the list
 * without an adapter. Premium status is read from two SharedPreferences flags and sets each card's
 * flag, title, button text and badge. OnBoardingAdapter is given this activity as its
 * LessonClickListener, and onLessonSelected opens MediaActivity or FullscreenVideoActivity for
 * free items and the subscription or offer flow for premium ones.
 */
package valrovel.com.mindset_achieveyourgoals;

import app.binding.ViewBindingFactory;

import app.onboarding.OnBoardingAdapter;

import app.adapters.LessonClickListener;

import app.databinding.UnlockLessonBinding;

import app.onboarding3.ReminderHelper;
import app.onboarding3.MediaSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.Lesson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements View.OnClickListener for the toolbar back button and LessonClickListener for the
 * cards handed to the adapter.
 */
public final class UnlockLessonActivity extends AppCompatActivity implements View.OnClickListener, LessonClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The factory receives 8 and this activity; no binding exists until getBinding is first
     * called.
     */
    public final Lazy bindingLazy;

    /**
     * Defaults to an empty string so the checks in onCreate never see null. It is replaced only
     * when the extra is present and non-null.
     */
    public String fromScreen = "";

    public UnlockLessonActivity() {
        this.bindingLazy = LazyKt.lazy(new ViewBindingFactory(8, this));
    }

    /**
     * Every call returns the one binding held by the Lazy, so onCreate and onClick work on the
     * same view objects.
     */
    public final UnlockLessonBinding getBinding() {
        return (UnlockLessonBinding) this.bindingLazy.getValue();
    }

    /**
     * Dispatches on the flag that onCreate set on each card. Free items first store is_lesson_init
     * = true in manifest_shared_preference and then build an intent. Premium items hand off to
     * ReminderHelper.openSubscriptionOrOffer and return without starting anything here. An unknown
     * flag does nothing, and a null flag makes the string switch throw NullPointerException.
     */
    @Override
    public final void onLessonSelected(Lesson item) {
        Intent intent;
        SharedPreferences prefs;
        SharedPreferences.Editor edit;
        String flag = item.getFlag();
        switch (flag) {
            case "GUIDED_FREE":
                prefs = getSharedPreferences("manifest_shared_preference", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                edit = prefs.edit();
                edit.putBoolean("is_lesson_init", true);
                edit.apply();
                intent = new Intent(this, MediaActivity.class);
                // Guided items pass the whole Lesson, serialized with Gson, under objLesson, so
                // MediaActivity receives every field and not just the URL.
                intent.putExtra("objLesson", new Gson().toJson(item));
                break;
            case "LESSON_FREE":
                prefs = getSharedPreferences("manifest_shared_preference", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                edit = prefs.edit();
                edit.putBoolean("is_lesson_init", true);
                edit.apply();
                intent = new Intent(this, FullscreenVideoActivity.class);
                // Video lessons pass only their URL, which onCreate took from the matching
                // MediaSource entry.
                intent.putExtra("videoUrl", item.getVideoURL());
                break;
            case "GUIDED_PREMIUM":
                // Both premium kinds take the same path with the same true argument.
                ReminderHelper.openSubscriptionOrOffer(this, true);
                return;
            case "LESSON_PREMIUM":
                ReminderHelper.openSubscriptionOrOffer(this, true);
                return;
            default:
                return;
        }
        // Reached only from the two free cases, since every other case returns; intent is always
        // assigned in those cases.
        startActivity(intent);
    }

    /**
     * Finishes the screen only when the clicked view is the binding's back button; clicks on any
     * other view are ignored.
     */
    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, (ImageView) getBinding().toolbarLayout.backButton)) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // ReminderHelper receives the binding root before setContentView attaches it; the Lazy
        // builds the binding here on first access.
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, root, false, false, 0, 60);
        setContentView(getBinding().root);
        // Missing extras or a null fromScreen value keep the empty default, which matches neither
        // branch below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String extraScreen = extras.getString("fromScreen");
            if (extraScreen != null) {
                this.fromScreen = extraScreen;
            }
        }
        boolean isPremium;
        // isPremium is assigned inside each branch because only these two screens use it.
        if (this.fromScreen.equals("MAIN_LESSON")) {
            ((TextView) getBinding().toolbarLayout.titleText).setText(getString(2131952027));
            getBinding().root.setBackground(getDrawable(2131099809));
            ((Toolbar) getBinding().toolbarLayout.toolbar).setBackground(getDrawable(2131099809));
            // The user is premium if either flag is true: the boolean stored under a
            // resource-named key in a preference file with that same name, or
            // is_subscription_pro_user in manifest_shared_preference. Both default to false.
            isPremium = getSharedPreferences(getString(2131952017), 0).getBoolean(getString(2131952017), false) || getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
            // Ten lessons, each with a URL from the MediaSource constant of the same position.
            Lesson[] lessonArr = new Lesson[10];

            String string = getString(2131952016);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String brfUrl = MediaSource.LESSON_ONE.getUrl();
            // The ten entries differ only in image resource, string and MediaSource URL. The loop
            // below fills in flags, titles, backgrounds and button texts.
            lessonArr[0] = new Lesson(2131231170, "", string, "", "", R.drawable.lesson_chapter_background, brfUrl, "");

            String string2 = getString(2131952289);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String brfUrl2 = MediaSource.LESSON_TWO.getUrl();
            lessonArr[1] = new Lesson(2131231172, "", string2, "", "", R.drawable.lesson_chapter_background, brfUrl2, "");

            String string3 = getString(2131952322);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String brfUrl3 = MediaSource.LESSON_THREE.getUrl();
            lessonArr[2] = new Lesson(2131231173, "", string3, "", "", R.drawable.lesson_chapter_background, brfUrl3, "");

            String string4 = getString(2131951847);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String brfUrl4 = MediaSource.LESSON_FOUR.getUrl();
            lessonArr[3] = new Lesson(2131231174, "", string4, "", "", R.drawable.lesson_chapter_background, brfUrl4, "");

            String string5 = getString(2131951837);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String brfUrl5 = MediaSource.LESSON_FIVE.getUrl();
            lessonArr[4] = new Lesson(2131231175, "", string5, "", "", R.drawable.lesson_chapter_background, brfUrl5, "");

            String string6 = getString(2131952303);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            String brfUrl6 = MediaSource.LESSON_SIX.getUrl();
            lessonArr[5] = new Lesson(2131231176, "", string6, "", "", R.drawable.lesson_chapter_background, brfUrl6, "");

            String string7 = getString(2131952295);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            String brfUrl7 = MediaSource.LESSON_SEVEN.getUrl();
            lessonArr[6] = new Lesson(2131231177, "", string7, "", "", R.drawable.lesson_chapter_background, brfUrl7, "");

            String string8 = getString(2131951738);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            String brfUrl8 = MediaSource.LESSON_EIGHT.getUrl();
            lessonArr[7] = new Lesson(2131231178, "", string8, "", "", R.drawable.lesson_chapter_background, brfUrl8, "");

            String string9 = getString(2131952153);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
            String brfUrl9 = MediaSource.LESSON_NINE.getUrl();
            lessonArr[8] = new Lesson(2131231179, "", string9, "", "", R.drawable.lesson_chapter_background, brfUrl9, "");

            String string10 = getString(2131952318);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
            String brfUrl10 = MediaSource.LESSON_TEN.getUrl();
            lessonArr[9] = new Lesson(2131231171, "", string10, "", "", R.drawable.lesson_chapter_background, brfUrl10, "");

            // arrayListOf puts the same Lesson objects into a mutable ArrayList, so the loop's
            // changes are what the adapter shows.
            ArrayList<Lesson> lstLessons = CollectionsKt.arrayListOf(lessonArr);
            int index = 0;
            // index tracks the position by hand; i holds the next value and is assigned only after
            // the current card is set up.
            for (Object obj : lstLessons) {
                int i = index + 1;
                // The negative check guards against int overflow of the counter, which ten items
                // cannot reach.
                if (index >= 0) {

                    Lesson lesson = (Lesson) obj;
                    // Position 0 is free with its own title. Positions 1 and 2 are free with a
                    // shared title and a new badge. Positions 3 to 9 depend on isPremium. For
                    // example, for a non-premium user index 5 gets the flag LESSON_PREMIUM, so
                    // tapping it opens the subscription or offer flow.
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
                        lesson.setNewBadgeText(getString(2131951848));
                    } else {
                        // lessons after the first three are unlocked only for premium users
                        String title = getString(isPremium ? 2131952347 : 2131952346);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        lesson.setTitle(title);
                        lesson.setBackground(2131230875);
                        String buttonText = isPremium ? getString(2131952307) : getString(2131952341);
                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        lesson.setButtonText(buttonText);
                        // For premium users these cards become LESSON_FREE, the same flag as
                        // positions 0 to 2, so their videos play directly.
                        lesson.setFlag(isPremium ? "LESSON_FREE" : "LESSON_PREMIUM");
                        lesson.setNewBadgeText(getString(2131952259));
                    }
                    index = i;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
            // The adapter receives this activity twice; the second time as the LessonClickListener
            // that this class implements.
            OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(this, (ArrayList) lstLessons, this);
            getBinding().lessonList.setAdapter(onBoardingAdapter);
        } else if (Intrinsics.areEqual(this.fromScreen, "MAIN_GUIDED")) {
            ((TextView) getBinding().toolbarLayout.titleText).setText(getString(2131951981));
            // Same setup as the lesson branch, but with a different title and background and no
            // per-position rules.
            getBinding().root.setBackground(getDrawable(2131099806));
            ((Toolbar) getBinding().toolbarLayout.toolbar).setBackground(getDrawable(2131099806));
            isPremium = getSharedPreferences(getString(2131952017), 0).getBoolean(getString(2131952017), false) || getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
            String lesson_desc_1 = getString(2131951985);
            Intrinsics.checkNotNullExpressionValue(lesson_desc_1, "getString(...)");
            String lesson_desc_2 = getString(2131951982);
            Intrinsics.checkNotNullExpressionValue(lesson_desc_2, "getString(...)");
            String brfUrl11 = MediaSource.GUIDED_ONE.getUrl();
            // Three guided sessions, each built from two strings and a MediaSource GUIDED URL;
            // unlike the lessons, their second and third constructor arguments are both filled.
            Lesson lesson2 = new Lesson(2131231055, lesson_desc_1, lesson_desc_2, "", "", R.drawable.lesson_chapter_background, brfUrl11, "");
            String string = getString(2131951986);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = getString(2131951983);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String brfUrl12 = MediaSource.GUIDED_TWO.getUrl();
            ArrayList<Lesson> lstLessons2 = CollectionsKt.arrayListOf(lesson2, new Lesson(2131231056, string, string2, "", "", R.drawable.lesson_chapter_background, brfUrl12, ""), new Lesson(2131231057, getString(2131951987), getString(2131951984), "", "", R.drawable.lesson_chapter_background, MediaSource.GUIDED_THREE.getUrl(), ""));
            for (Lesson lesson3 : lstLessons2) {
                // All three cards share one flag, so a non-premium user gets GUIDED_PREMIUM on
                // every card and no guided session plays from this screen.
                lesson3.setFlag(isPremium ? "GUIDED_FREE" : "GUIDED_PREMIUM");
                lesson3.setBackground(2131230872);
                String string7 = getString(isPremium ? 2131952309 : 2131952342);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                lesson3.setButtonText(string7);
                lesson3.setNewBadgeText(getString(2131952259));
            }
            OnBoardingAdapter onBoardingAdapter2 = new OnBoardingAdapter(this, (ArrayList) lstLessons2, this);
            getBinding().lessonList.setAdapter(onBoardingAdapter2);
        }

        // The back button listener is set for every fromScreen value, including a value that
        // matched no branch and left the list empty.
        ImageView imageView = (ImageView) getBinding().toolbarLayout.backButton;
        imageView.setOnClickListener(this);
    }
}
