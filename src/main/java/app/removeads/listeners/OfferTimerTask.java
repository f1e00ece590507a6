/*
 * Timer task that, on each run on the timer's thread, posts the lifetime-offer screen's billing
 * update callback to its main handler, but only while the screen reports that it is
 * auto-scrolling.
 */
package app.removeads.listeners;

import java.util.TimerTask;

import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;

public final class OfferTimerTask extends TimerTask {
    public final LifeTimeFreeOfferActivity activity;

    public OfferTimerTask(LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity) {
        this.activity = lifeTimeFreeOfferActivity;
    }

    @Override
    public final void run() {
        LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity = activity;
        if (lifeTimeFreeOfferActivity.isAutoScrolling()) {
            // Posting moves the callback off the timer thread and onto the main handler's thread.
            lifeTimeFreeOfferActivity.getMainHandler().post(lifeTimeFreeOfferActivity.getBillingUpdateCallback());
        }
    }
}
