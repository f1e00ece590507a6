/*
 * On a consent form failure, passes a message containing the error to L7.d_2.a.h, and does nothing
 * when the error is null.
 */
package app.onboarding;

import valrovel.com.mindset_achieveyourgoals.MainActivity;

public final class ConsentFailureHandler implements p5.a_2 {
    @Override
    public final void a(H2.c_2 formError) {
        int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
        if (formError != null) {
            L7.d_2.a.h("ConsentForm Failure: " + formError);
        }
    }
}
