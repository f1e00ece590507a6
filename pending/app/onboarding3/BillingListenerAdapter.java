package app.onboarding3;

import app.support.BillingResultReceiver;

import billing.BillingResultListener;

import H2.c_2;

/**
 * An adapter class that implements the {@link BillingResultListener} interface.
 * <p>
 * This class simply forwards every billing result to the provided {@link BillingResultReceiver}.
 */
public final class BillingListenerAdapter implements BillingResultListener {
    public final BillingResultReceiver delegate;

    public BillingListenerAdapter(BillingResultReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBillingResult(c_2 billingResult) {
        // The result object is passed through as is; a null delegate throws here on the first
        // callback.
        delegate.onBillingResult(billingResult);
    }
}
