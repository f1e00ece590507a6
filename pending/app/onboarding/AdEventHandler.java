package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.PagerBinding;

import B1.o0_2;

import android.text.TextUtils;
import android.view.View;

import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;

import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;

/**
 * Mode 0 serves ActivityShowFragment, 1 FragmentHolder, others a mediation test case held in
 * target.
 */
public final class AdEventHandler extends F3.b_2 {
    public final int mode;
    public final Object target;

    public AdEventHandler(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void B() {
        int mode = this.mode;
    }

    @Override
    public void a() {
        int mode = this.mode;
    }

    @Override
    public final void b(F3.i_2 error) {
        // Load errors are ignored in modes 0 and 1.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                com.google.android.ads.mediationtestsuite.utils.a_2 localAdTestCase = (com.google.android.ads.mediationtestsuite.utils.a_2) target;
                // A test case already flagged e is skipped so it is not reported twice.
                if (!localAdTestCase.e) {
                    TestResult result = TestResult.getFailureResult(error.b);
                    localAdTestCase.a.Q(result);
                    localAdTestCase.b.a(error);
                    break;
                }
                break;
        }
    }

    @Override
    public void f() {
        int mode = this.mode;
    }

    @Override
    public final void i() {
        Object target = this.target;
        switch (mode) {
            case 0:
                ActivityShowFragment activityShowFragment = (ActivityShowFragment) target;
                F3.h_2 mAdView = activityShowFragment.adView;
                // The ad view must be set before the load callback or this throws.
                if (mAdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
                o0_2 paidEventListener = new o0_2(16, activityShowFragment);
                mAdView.setOnPaidEventListener(paidEventListener);
                break;
            case 1:
                int i = FragmentHolder.defaultIndex;
                FragmentHolder fragmentHolder = (FragmentHolder) target;
                ((PagerBinding) fragmentHolder.bindingLazy.getValue()).container.setVisibility(View.VISIBLE);
                F3.h_2 mAdView2 = fragmentHolder.mAdView;
                if (mAdView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
                o0_2 paidEventListener2 = new o0_2(26, fragmentHolder);
                mAdView2.setOnPaidEventListener(paidEventListener2);
                break;
            default:
                com.google.android.ads.mediationtestsuite.utils.a_2 localAdTestCase = (com.google.android.ads.mediationtestsuite.utils.a_2) target;
                if (!localAdTestCase.e) {
                    String a2 = localAdTestCase.a();
                    // Success only if the loaded adapter name matches the expected one; a null
                    // name always fails.
                    if (a2 != null && TextUtils.equals(a2, localAdTestCase.a.f().d())) {
                        localAdTestCase.a.Q(TestResult.SUCCESS);
                        localAdTestCase.b.b(localAdTestCase);
                        break;
                    } else {
                        String string = com.google.android.ads.mediationtestsuite.utils.f_2.a().getString(2131951883);
                        // Mismatch is reported as error code 3, also used for the failure result.
                        F3.i_2 error = new F3.i_2(3, string, "undefined", null, null);
                        TestResult result2 = TestResult.getFailureResult(3);
                        localAdTestCase.a.Q(result2);
                        localAdTestCase.b.a(error);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void k() {
        int mode = this.mode;
    }
}
