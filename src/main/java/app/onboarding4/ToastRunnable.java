/*
 * Wraps one toast message so callers can post it with runOnUiThread, and it reads the fragment's
 * context only when it runs.
 */
package app.onboarding4;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    // 0: long toast, otherwise short toast
    public final int action;

    public final OnboardingFragment fragment;

    public final String message;

    public ToastRunnable(OnboardingFragment onboardingFragment, String str, int action) {
        this.action = action;
        this.fragment = onboardingFragment;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OnboardingFragment onboardingFragment = this.fragment;
        String str = this.message;
        switch (this.action) {
            case 0:
                Toast.makeText(onboardingFragment.getContext(), str, 1).show();
                break;
            default:
                // requireContext throws if the fragment is detached by the time this runs, while
                // the other branch passes getContext, which can return null.
                Toast.makeText(onboardingFragment.requireContext(), str, 0).show();
                break;
        }
    }
}
