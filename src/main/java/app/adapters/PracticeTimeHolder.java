/*
 * Shows a title, a time text and a button in one row, and turns a button tap into a time picker
 * whose result goes to the onboarding activity. The constructor registers the holder itself as the
 * button's click listener. onClick reaches the activity through the adapter's host, which it casts
 * to OnBoardingController.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import app.onboarding.OnBoardingController;
import app.onboarding2.ReminderTimeSetListener;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

public final class PracticeTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleText;
    public final TextView timeText;
    public final Button setTimeButton;
    public final MultiTypeAdapter adapter;

    public PracticeTimeHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        View titleView = view.findViewById(2131362801);
        TextView textView = (TextView) titleView;
        this.titleText = textView;
        View timeView = view.findViewById(R.id.timeText);
        TextView timeTextView = (TextView) timeView;
        this.timeText = timeTextView;
        View buttonView = view.findViewById(R.id.setTimeButton);
        Button button = (Button) buttonView;
        this.setTimeButton = button;
        button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual(view, this.setTimeButton)) {
            OnBoardingController onBoardingController = (OnBoardingController) this.adapter.getHost();
            if (onBoardingController != null) {
                String time = this.timeText.getText().toString();
                // getAdapterPosition can be NO_POSITION (-1) when the row is not bound to a
                // position; the value is passed to the listener as it is.
                int position = getAdapterPosition();
                OnBoardingActivity activity = (OnBoardingActivity) onBoardingController.host;
                // A parsed value of 0 counts as no usable time, and no dialog opens. Otherwise the
                // millis seed a Calendar, so the picker opens at that hour of day and minute in
                // 12-hour mode.
                long timeMillis = OnBoardingActivity.parseTimeToMillis(time);
                if (timeMillis != 0L) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeMillis);
                    ReminderTimeSetListener timeSetListener = new ReminderTimeSetListener(position, activity);
                    new TimePickerDialog(activity, timeSetListener, calendar.get(11), calendar.get(12), false).show();
                }
            }
        }
    }
}
