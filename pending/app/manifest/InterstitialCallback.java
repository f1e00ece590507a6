package app.manifest;

import F3.o_2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;

import n7.h_2;

import L7.d_2;

public final class InterstitialCallback extends o_2 {
    public final boolean congratulate;
    public final Context context;
    public final int day;
    public final ManifestFragment fragment;

    public InterstitialCallback(ManifestFragment manifestFragment, boolean z3, Context context2, int i10) {
        this.fragment = manifestFragment;
        this.congratulate = z3;
        this.context = context2;
        this.day = i10;
    }

    /**
     * Runs on dismissal. With congratulate set, CongratulateActivity opens with the day; otherwise
     * MainActivity opens with daily_practice_done set to true.
     */
    @Override
    public final void a() {
        Intent intent;
        d_2.a.a("Ad was dismissed.");
        Toast.makeText(this.fragment.f(), "Saving Progress", 1).show();
        if (this.congratulate) {
            Context context2 = this.context;
            Context activity = this.fragment.f();
            h_2.b(activity);
            Intent intent2 = new Intent(activity, CongratulateActivity.class);
            intent2.setFlags(67108864);
            // Passed as a String, so the receiver has to read it with getStringExtra.
            intent2.putExtra("day", String.valueOf(this.day));
            context2.startActivity(intent2);
            return;
        }
        Context context3 = this.context;
        Context activity2 = this.fragment.f();
        intent = new Intent(activity2, MainActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("ux", 0);
        intent.putExtra("daily_practice_done", true);
        context3.startActivity(intent);
    }

    @Override
    public final void e() {
        // The affirmations field is cleared as soon as content is shown, before dismissal.
        d_2.a.a("Ad showed fullscreen content.");
        this.fragment.affirmations = null;
    }
}
