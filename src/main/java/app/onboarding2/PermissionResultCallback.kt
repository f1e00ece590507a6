/*
 * Handles two permission results for the onboarding activity, chosen by kind. A denied
 * notification permission shows a toast and opens this app's details settings page. A granted one
 * finishes onboarding once the stage has reached fourteen. Any other kind ignores the result value
 * and asks AlarmManager whether exact alarms may be scheduled, submitting onboarding if they may
 * and showing a toast if not.
 */
package app.onboarding2

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.onboarding3.OnboardingStage
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity

class PermissionResultCallback<T>(
    val kind: Int,
    val activity: OnBoardingActivity
) : ActivityResultCallback<T> {


    override fun onActivityResult(result: T) {
        // 0 = notification permission result, any other kind = exact alarm permission result.
        when (kind) {
            0 -> {
                // Only this branch casts the result; a T other than Boolean throws
                // ClassCastException here.
                if (!(result as Boolean)) {
                    Toast.makeText(
                        activity,
                        "Please grant Notification permissions to receive alerts for your set goals.",
                        Toast.LENGTH_SHORT
                    ).show()

                    // The package URI sends the user to this app's own settings page, where
                    // notifications can be enabled by hand.
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)

                } else {
                    // Below stage fourteen, a grant does nothing further here.
                    if(activity.stage >= OnboardingStage.STAGE_FOURTEEN.value){
                        activity.finishOnboardingIfComplete()
                    }
                }
            }

            else -> {
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val allowed = when {
                    // canScheduleExactAlarms exists from API 31; before that no grant is needed,
                    // so the check counts as allowed.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> alarmManager.canScheduleExactAlarms()
                    else -> true
                }
                if (allowed) {
                    activity.submitOnboarding()
                } else {
                    Toast.makeText(activity, "Alarm permission was not granted.", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }
}
