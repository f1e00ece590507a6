// Kind 23 of AppContextHolder (first: the practice-time options, second: the OnBoardingActivity): the
// onboarding practice-time dialog.
package app.util

import android.view.View
import app.onboarding2.PracticeTimeClickListener
import app.onboarding3.ReminderHelper
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity

    fun AppContextHolder.onPracticeTimeSelected(p0: ArrayList<OnBoardingItems>?) {
        val activity = second as OnBoardingActivity
        // A null or empty selection asks the user to pick something and changes nothing else.
        if (p0 != null && !p0.isEmpty()) {
            val selectedGoal = p0.get(0).item
            val options = first as Array<String>
            val firstOption = options[0]

            // When the selection contains the first option, the dialog lets the user keep it or
            // switch to the second option; outside touches do not close it.
            if (selectedGoal.contains(firstOption)) {
                val selectedTime = p0.get(0).item  // Store the selected time
                val alternativeTime = options[1]

                val dialog = android.app.Dialog(activity)
                val view = android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_congratulations, null)
                dialog.setContentView(view)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                val tvMessage = view.findViewById<android.widget.TextView>(R.id.tvMessage)
                val btnClose: View = view.findViewById<android.widget.Button>(R.id.btnClose)!!
                val btnSave: View = view.findViewById<android.widget.Button>(R.id.btnStreaks)!!

                val message = activity.getString(2131952325)
                ReminderHelper.linkifyText(tvMessage!!, message, {}, 2131100481, false, false)

                btnClose.setOnClickListener(PracticeTimeClickListener(dialog, activity, selectedTime, 0))

                btnSave.setOnClickListener(PracticeTimeClickListener(dialog, activity, alternativeTime, 1))

                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                // Other selections are applied directly, the pending state is cleared and Next is
                // clicked to move on.
                activity.onboardingData.practiceTime = p0.get(0).item
                activity.reminderAdapter = null
                activity.practiceTimeAdapter = null
                activity.binding.nextButton.performClick()
            }
        } else {
            activity.disableNext()
        }

    }
