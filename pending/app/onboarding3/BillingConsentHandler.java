package app.onboarding3;

import H2.a_2;
import H2.c_2;
import H2.o_2;
import H2.q_2;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.gms.internal.play_billing.F0_2;
import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.K0;
import com.google.android.gms.internal.play_billing.S0_2;

import valrovel.com.mindset_achieveyourgoals.MainActivity;

import n7.h_2;

import y4.H_2;
import y4.M_2;

/**
 * Holds either the consent information or a {@link BillingManager}.
 * <p>
 * For the billing manager it evaluates the result of a billing operation: it logs telemetry
 * through the billing client and notifies the listener of success or failure.
 */
public final class BillingConsentHandler {

    public static volatile BillingConsentHandler instance; // shared instance
    public static final BillingConsentHandlerCompanion Companion = new BillingConsentHandlerCompanion();
    public final Object               state;         // consent information or billing manager

    public BillingConsentHandler(MainActivity activity) {
        // The cast chain fixes this constructor to the consent-information branch;
        // handleBillingResult must never run on an instance built here.
        M_2 consentInformation = (M_2) ((H_2) y4.c_2.b(activity).R).a_4();
        this.state = consentInformation;
    }

    public BillingConsentHandler(BillingManager state) {
        this.state = state;
    }

    /**
     * Handles the result of a Billing API operation.
     * <p>
     * Logs a telemetry event through the billing client. If both the given result and the
     * client's status are successful and no product id is pending, the listener is notified of
     * success; otherwise the listener receives the debug message of the given result.
     *
     * @param billingResult The result of a billing operation.
     */
    public void handleBillingResult(c_2 billingResult) {
        h_2.e(billingResult, "billingResult");

        // Throws ClassCastException when the state holds consent information rather than a
        // BillingManager.
        BillingManager st = (BillingManager) state;

        // ---------- 1) Telemetry ----------
        a_2 logger = st.billingClient;
        // Without a client nothing is logged and the listener is never called, not even with an
        // error.
        if (logger == null) return;

        c_2 statusResult;
        // When the client is not ready, the status is a fixed result, and that fixed result also
        // decides the listener branch below.
        if (!logger.b()) {
            statusResult = q_2.j;
            if (statusResult.b != 0) {
                logger.h(o_2.a(2, 5, statusResult));
            } else {
                logger.i(o_2.b(5));
            }
        } else {
            c_2 okResult = q_2.a;
            // The client's flag picks which fixed status stands for a ready client; only its
            // response code matters from here on.
            if (logger.i) {
                statusResult = q_2.i;
            } else {
                statusResult = q_2.l;
            }
            F0_2 failureEvent = null;
            I0_2 successEvent = null;
            // A nonzero response code counts as failure, so the failure payload carries that code
            // and the debug message.
            if (statusResult.b != 0) {
                int logState = o_2.a;
                try {
                    E_2 eventBuilder = F0_2.q();
                    E_2 resultBuilder = K0.q();
                    int responseCode = statusResult.b;
                    resultBuilder.c();
                    K0.m((K0) resultBuilder.M, responseCode);
                    String debugMessage = statusResult.c;
                    resultBuilder.c();
                    K0.n((K0) resultBuilder.M, debugMessage);
                    resultBuilder.c();
                    K0.p((K0) resultBuilder.M, 9);
                    eventBuilder.c();
                    F0_2.n((F0_2) eventBuilder.M, (K0) resultBuilder.a());
                    eventBuilder.c();
                    F0_2.p((F0_2) eventBuilder.M, 5);
                    E_2 typeBuilder = S0_2.n();
                    typeBuilder.c();
                    S0_2.m((S0_2) typeBuilder.M, 2);
                    S0_2 typeInfo = (S0_2) typeBuilder.a();
                    eventBuilder.c();
                    F0_2.o((F0_2) eventBuilder.M, typeInfo);
                    failureEvent = (F0_2) eventBuilder.a();
                } catch (Exception e) {
                    // A failed payload build is only logged, and the null event is still handed to
                    // the logger.
                    com.google.android.gms.internal.play_billing.p_2.f("BillingLogger",
                            "Unable to create logging payload", e);
                }
                logger.h(failureEvent);
            } else {
                int logState = o_2.a;
                try {
                    E_2 eventBuilder = I0_2.o();
                    eventBuilder.c();
                    I0_2.n((I0_2) eventBuilder.M, 5);
                    E_2 typeBuilder = S0_2.n();
                    typeBuilder.c();
                    S0_2.m((S0_2) typeBuilder.M, 2);
                    S0_2 typeInfo = (S0_2) typeBuilder.a();
                    eventBuilder.c();
                    I0_2.m((I0_2) eventBuilder.M, typeInfo);
                    successEvent = (I0_2) eventBuilder.a();
                } catch (Exception e) {
                    com.google.android.gms.internal.play_billing.p_2.f("BillingLogger",
                            "Unable to create logging payload", e);
                }
                logger.i(successEvent);
            }
        }

        // ---------- 2) Listener callbacks ----------
        boolean purchaseOk = billingResult.b == 0 && statusResult.b == 0;
        if (purchaseOk) {
            // An empty product id is the only case that gets onSuccess; with a pending id, a
            // success notifies nobody.
            if (st.productId.length() == 0) {
                BillingListener cb = st.listener;
                if (cb != null) cb.onSuccess();
            }
        } else {
            BillingListener cb = st.listener;
            // The error text comes from the given result, not the status, so it can be the debug
            // message of a zero-code result.
            if (cb != null) cb.onError(billingResult.c);
        }
    }


}
