/*
 * Hosts the progress dashboard: it inflates the data-bound layout, gets the ManifestViewModel and
 * wires each control to small listener objects that read and write its public fields. onCreateView
 * must run first, because onViewCreated and onResume use binding and manifestViewModel and throw
 * if either is missing. onViewCreated starts the asynchronous work: goal observation with reminder
 * scheduling, product details loading, interstitial loading for non-pro users, the review request
 * and the notification permission prompt. onResume rebuilds the two lesson cards each time the
 * screen returns, and taps on them come back through onLessonSelected.
 */
package app.goals;

import app.lazy.LazyBindingDelegate;

import kotlin.coroutines.EmptyCoroutineContext;


import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import app.onboarding.OnBoardingAdapter;
import app.onboarding.ResultDispatcher;
import com.google.android.gms.ads.AdView;
import androidx.activity.result.contract.ActivityResultContracts;
import app.databinding.ProgressDashboardBinding;
import app.binding.ViewBindingFactory;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.adapters.LessonClickListener;
import app.ui.listeners.ObserverWrapper;
import androidx.core.content.ContextCompat;
import com.google.android.play.core.review.ReviewInfo;
import com.skydoves.balloon.Balloon;
import com.google.android.play.core.review.ReviewManager;
import app.support.ActionRunnable;
import com.google.android.gms.tasks.Task;
import app.onboarding3.ReminderHelper;
import app.billing.ManifestViewModel;
import app.billing.ProductDetailsContinuation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.UnlockLessonActivity;
import valrovel.com.mindset_achieveyourgoals.models.Lesson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileFragment extends Fragment implements LessonClickListener {
    /**
     * Pro status, read in onViewCreated; onResume uses it to choose the first lesson's status
     * text.
     */
    public boolean isSubscribed;
    /**
     * Replaced with a new two-card list on every resume.
     */
    public ArrayList lessons;
    public ProgressDashboardBinding binding;
    public ManifestViewModel manifestViewModel;
    public ReviewInfo reviewInfo;
    /**
     * Position in goals shown on the goal card; ProfileClickListener kind 1 advances it and wraps
     * it back to 0.
     */
    public int goalIndex;
    public String productLink;
    /**
     * FullscreenAdCallback clears this once the ad is on screen, and ProfileClickListener kind 4
     * only tries to show an ad while it is non-null.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public Balloon tooltip;
    /**
     * Holds TextPair entries that the goal card's click cycles through.
     */
    public ArrayList goals = new ArrayList();
    public final LazyBindingDelegate reviewManager;
    /**
     * Filled by ProfileActionHandler kind 0 from the manifest LiveData and handed to the reminder
     * scheduler.
     */
    public final ArrayList goalItems;
    public final ActivityResultLauncher permissionLauncher;

    public ProfileFragment() {
        ViewBindingFactory factory = new ViewBindingFactory(13, this);
        this.reviewManager = new LazyBindingDelegate(factory);
        this.goalItems = new ArrayList();
        // registerForActivityResult must be called before the fragment reaches the created state,
        // which is why the launcher is registered in the constructor rather than when it is first
        // needed.
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ProfileCallbacks(this));
    }

    @Override
    public final void onResume() {
        String string2;
        super.onResume();
        SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("manifest_shared_preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The first lesson's status text is chosen in this order: already started
        // (is_lesson_init), then pro status, else a default.
        if (sharedPreferences.getBoolean("is_lesson_init", false)) {
            string2 = this.getString(2131952273);
        } else if (this.isSubscribed) {
            string2 = this.getString(2131952306);
        } else {
            string2 = this.getString(2131952345);
        }
        Intrinsics.checkNotNull(string2);
        SharedPreferences sharedPreferences2 = this.requireActivity().getSharedPreferences("manifest_shared_preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        // The extra text appears only until is_lesson_init is set; after that it is empty.
        String items = !sharedPreferences2.getBoolean("is_lesson_init", false) ? this.getString(2131952151) : "";
        Intrinsics.checkNotNull(items);
        String string3 = this.getString(2131952053);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = this.getString(2131952052);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        // Both cards carry a flag, LESSON_INIT or GUIDED_INIT, which onLessonSelected matches to
        // decide where a tap leads.
        Lesson lesson = new Lesson(2131231170, string3, string4, string2, "LESSON_INIT", 2131230870, "", items);
        String string5 = this.getString(2131951995);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = this.getString(2131951994);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String string7 = this.getString(2131951813);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        this.lessons = CollectionsKt.arrayListOf(new Lesson[]{lesson, new Lesson(2131231011, string5, string6, string7, "GUIDED_INIT", 2131230879, "", "")});
        Context context = this.requireContext();
        ArrayList lessons = this.lessons;
        Intrinsics.checkNotNull(lessons);
        // A fresh adapter is attached on each resume, with this fragment as its listener so that
        // taps reach onLessonSelected.
        OnBoardingAdapter adapter = new OnBoardingAdapter(context, lessons, this);
        ProgressDashboardBinding binding1 = this.binding;
        if (binding1 != null) {
            binding1.recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ReminderHelper reminderHelper = ReminderHelper.INSTANCE;
        FragmentActivity fragmentActivity = this.requireActivity();
        // Cached here for onResume, which the fragment lifecycle runs after this method.
        this.isSubscribed = ReminderHelper.isProUser(fragmentActivity);
        ProgressDashboardBinding binding = this.binding;
        if (binding != null) {
            Runnable runnable = new ActionRunnable(15, this);
            // Posting defers ActionRunnable to a later turn of the main thread's message queue,
            // after the button is attached.
            binding.button.post(runnable);
            if (this.isAdded() && this.getContext() != null) {
                Context context = this.requireContext();
                // Goals are only fetched and observed when exact alarms may be scheduled, since
                // the observer schedules reminders from them. Otherwise the permission dialog is
                // shown and goalItems is not filled on this pass.
                if (ReminderHelper.canScheduleExactAlarms(context)) {
                    ManifestViewModel manifest = this.manifestViewModel;
                    if (manifest != null) {
                        manifest.fetch(new ResultDispatcher(3, context));
                        ManifestViewModel manifest2 = this.manifestViewModel;
                        if (manifest2 != null) {
                            LiveData manifest3 = manifest2.liveData;
                            LifecycleOwner owner = this.getViewLifecycleOwner();
                            ProfileActionHandler handler = new ProfileActionHandler(this, 0);
                            // Observing with the view's lifecycle owner stops deliveries once the
                            // view is destroyed and gives a recreated view the latest list.
                            manifest3.observe(owner, new ObserverWrapper(3, handler));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                        throw null;
                    }
                } else {
                    reminderHelper.showPermissionDialog(context);
                }
            }
            Activity activity = this.getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    intent.getBooleanExtra("daily_practice_done", false);
                }
            }
            AdRequest request = new AdRequest.Builder().build();
            if (this.isAdded() && this.getContext() != null) {
                Context context1 = this.requireContext();
                if (!ReminderHelper.isProUser(context1)) {
                    // Only non-pro users load an interstitial, and AdLoadCallback receives the
                    // result.
                    InterstitialAd.load(context1, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new AdLoadCallback(1, this));
                }
            }
            // Set before the image view gets its click listener, since ProfileClickListener kind 0
            // throws while this is unset.
            this.productLink = "https://hop.clickbank.net/?affiliate=example_affiliate&vendor=example_vendor&pid=vsl";
            ProgressDashboardBinding binding1 = this.binding;
            if (binding1 != null) {
                // A plain click on the goal card cycles through goals; the long-press listener set
                // below offers editing instead.
                binding1.cardView.setOnClickListener(new ProfileClickListener(this, 1));
                ManifestViewModel manifest5 = this.manifestViewModel;
                if (manifest5 != null) {
                    // Product details load in the view model's scope, so the work is cancelled
                    // when the view model is cleared rather than with the view. Results come back
                    // through ProfileStreakFunction kind 0 for progress data and
                    // ProfileActionHandler kind 1 for messages.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(manifest5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailsContinuation(manifest5, new ProfileStreakFunction(0, this), new ProfileActionHandler(this, 1), null));
                    ProgressDashboardBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.frameLayout3.setOnClickListener(new ProfileClickListener(this, 2));
                        ProgressDashboardBinding binding4 = this.binding;
                        if (binding4 != null) {
                            binding4.frameLayout2.setOnClickListener(new ProfileClickListener(this, 3));
                            ProgressDashboardBinding binding5 = this.binding;
                            if (binding5 != null) {
                                // The main button uses kind 4, which may show the interstitial
                                // before moving to FragmentHolder.
                                binding5.button.setOnClickListener(new ProfileClickListener(this, 4));
                                ProgressDashboardBinding binding6 = this.binding;
                                if (binding6 != null) {
                                    binding6.fab.setOnClickListener(new ProfileClickListener(this, 5));
                                    ProgressDashboardBinding binding7 = this.binding;
                                    if (binding7 != null) {
                                        binding7.cardView.setOnLongClickListener(new GoalLongClickListener(this));
                                        ProgressDashboardBinding binding8 = this.binding;
                                        if (binding8 != null) {
                                            binding8.frameLayout.setOnClickListener(new SettingsClickListener(0));
                                            ProgressDashboardBinding binding9 = this.binding;
                                            if (binding9 != null) {
                                                binding9.imageView.setOnClickListener(new ProfileClickListener(this, 0));
                                                // Requests the in-app review flow; without a Play Store app the task fails
                                                Task reviewTask = null;
                                                // If no manager or no task is obtained, no
                                                // completion listener is attached and reviewInfo
                                                // stays unset.
                                                ReviewManager manager = (ReviewManager) this.reviewManager.getValue();
                                                if (manager != null) {
                                                    reviewTask = manager.requestReviewFlow();
                                                }
                                                if (reviewTask != null) {
                                                    reviewTask.addOnCompleteListener(new ProfileCallbacks(this));
                                                }
                                                // POST_NOTIFICATIONS is a runtime permission only
                                                // from API 33, so older devices skip the prompt.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    Context context2 = this.getContext();
                                                    String[] deniedPermissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
                                                    // The prompt appears only while the permission is
                                                    // not yet granted; ProfileCallbacks shows a toast if
                                                    // the user refuses.
                                                    if (context2 != null && ContextCompat.checkSelfPermission(context2, deniedPermissions[0]) != 0) {
                                                        this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                                        return;
                                                    }
                                                    return;
                                                }
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onLessonSelected(Lesson lesson) {
        // Both known flags open UnlockLessonActivity and differ only in the fromScreen extra; any
        // other flag is ignored.
        String flag = lesson.getFlag();
        if (Intrinsics.areEqual(flag, "LESSON_INIT")) {
            this.startActivity(new Intent(this.getContext(), UnlockLessonActivity.class).putExtra("fromScreen", "MAIN_LESSON"));
        } else if (Intrinsics.areEqual(flag, "GUIDED_INIT")) {
            this.startActivity(new Intent(this.getContext(), UnlockLessonActivity.class).putExtra("fromScreen", "MAIN_GUIDED"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The key built below matches ViewModelProvider's default key for this class, so any
        // request for ManifestViewModel from this fragment's store gets the same instance.
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, this.getDefaultViewModelCreationExtras());
        var orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ManifestViewModel.class);
        String canonicalName = orCreateKotlinClass.getQualifiedName();
        // getQualifiedName is null only for local or anonymous classes, and such classes cannot
        // serve as view model keys.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            this.manifestViewModel = (ManifestViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), ManifestViewModel.class);
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            ProgressDashboardBinding binding = DataBindingUtil.inflate(inflater, 2131558516, container, false);
            this.binding = binding;
            if (binding != null) {
                View root = binding.getRoot();
                return root;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
