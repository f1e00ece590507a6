/*
 * Callback for text changes that turns the onboarding Next button on while the text is non-empty
 * and off otherwise. The first argument must be a CharSequence or null, and the other three must
 * be Integers because each is cast.
 */
package app.onboarding2;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ConfirmTextCallback implements Function4 {

    public final OnBoardingActivity activity;

    public ConfirmTextCallback(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object inputText, Object a, Object b, Object c) {
        CharSequence text = (CharSequence) inputText;
        ((Integer) a).intValue();
        ((Integer) b).intValue();
        ((Integer) c).intValue();

        int Stage = OnBoardingActivity.defaultStage;
        OnBoardingActivity act = this.activity;

        // Null and zero-length text both count as empty, so Next stays off until at least one
        // character is entered.
        if (text == null || text.length() == 0) {
            act.disableNext();
        } else {
            act.enableNext();
        }
        return Unit.INSTANCE;
    }
}
