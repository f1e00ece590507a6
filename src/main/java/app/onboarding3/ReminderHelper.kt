package app.onboarding3

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.provider.Settings
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.onboarding2.ConfirmTextCallback
import timber.log.Timber as AppLog
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.NotificationData
import valrovel.com.mindset_achieveyourgoals.models.OnBoarding
import valrovel.com.mindset_achieveyourgoals.models.UniverseData
import valrovel.com.mindset_achieveyourgoals.remove_ads.AdsRemoved
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity
import valrovel.com.mindset_achieveyourgoals.start.AlarmReceiver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Small support helpers for reminders, preferences and screens. */
object ReminderHelper {
    @JvmField val instance = this

    /**
     * Schedules a notification alarm using AlarmManager.
     *
     * This function builds a [NotificationData] object and sets an exact alarm
     * to trigger the notification at a calculated time.
     * @param activity The context used to schedule the alarm.
     */
    @SuppressLint("ScheduleExactAlarm")
    @JvmStatic fun scheduleNotification(
        activity: Context, requestCode: Int,
        hoursToAdd: Int = 0,
        morning: Boolean = true,
        notification_description: String? = null, afternoon: Boolean = false,
        moveToNextDay: Boolean = false,
    ) {
        // An existing PendingIntent for this request code means an alarm is already pending, so
        // calling again never moves or replaces it. To change the time, the existing alarm has to
        // be cancelled first.
        if (isAlarmScheduled(activity, requestCode)) return
        // Set the target time
        val targetTime: Calendar = when {
            // afternoon is checked before morning, so afternoon = true wins even though morning
            // defaults to true.
            afternoon -> getReminderCalendar(context = activity, morning = false, afternoon = true)
            morning -> getReminderCalendar(context = activity, morning = true, afternoon = false)
            else -> getReminderCalendar(context = activity, morning = false)
        }
        // The base time is today's saved hour and minute. A base time already past, with no offset
        // pushing it forward, is dropped by scheduleAlarm rather than rolled to tomorrow.
        var timeInMillis = targetTime.timeInMillis
        if (moveToNextDay) {
            // hoursToAdd * 60 * 60 * 1000 is computed in Int before it is added to the Long. Int
            // overflows above about 596 hours, so hoursToAdd must stay well below that. Example: 3
            // hours gives 10,800,000 ms.
            timeInMillis += hoursToAdd * 60 * 60 * 1000 // Add the hours
            // The 24-hour shift is fixed milliseconds, not a calendar day. Across a
            // daylight-saving change the alarm lands an hour off the saved wall-clock time.
            timeInMillis += 24 * 60 * 60 * 1000 // Move to the next day
        } else {
            timeInMillis += hoursToAdd * 60 * 60 * 1000 // Add only the hours
        }
        val array = activity.resources.getStringArray(R.array.messages)
        // With no description, the title is a random entry from R.array.messages and the message
        // is a fixed string. With a description, the same text is used for both title and message.
        val title = if (notification_description == null) {
            array.random()
        } else {
            notification_description
        }
        val message = if (notification_description == null) {
            activity.getString(R.string.positivity_newsletter)
        } else {
            notification_description
        }
        // Create the notification data object
        val notificationData = NotificationData(
            notificationTitle = title,
            notificationMessage = message,
            affirmation = notification_description,
            timeInMillis = timeInMillis,
            requestCode = requestCode
        )
        // scheduleAlarm silently skips times in the past, so this call can schedule nothing.
        scheduleAlarm(context = activity, notificationData)
    }

    /**
     * Retrieves the app open count from SharedPreferences.
     *
     * @return The number of times the app has been opened.
     */
    @JvmStatic fun getAppOpenedCount(activity: Context): Int {
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences("app_opened_count", Context.MODE_PRIVATE)
        // The default of 1 means the first read on a fresh install already reports one open.
        return sharedPreferences.getInt("app_opened_count", 1)
    }

    /**
     * Saves the app open count to SharedPreferences.
     *
     * If the provided `openCount` is not -1, it increments and stores the count. Otherwise, it stores -1.
     * @param openCount The current open count or -1 to reset.
     */
    @JvmStatic fun saveAppOpenedCount(activity: Context, openCount: Int) {
        var appOpenCount = openCount
        // Any value other than -1 is ignored and replaced by the stored count plus one. Only -1 is
        // written as given.
        if (appOpenCount != -1) {
            appOpenCount = getAppOpenedCount(activity) + 1
        }
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences("app_opened_count", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("app_opened_count", appOpenCount)
        // apply() writes asynchronously, but a read through the same SharedPreferences instance
        // right after this sees the new value.
        editor.apply()
    }

    /**
     * Saves the reminder time for each period to SharedPreferences.
     *
     * @param morning   Set to `true` to save the reminder time for Morning.
     * @param afternoon Set to `true` to save the reminder time for Afternoon.
     */
    @JvmStatic fun saveReminderTime(
        activity: Context, morning: Boolean = false, calendar: Calendar, afternoon: Boolean = false,
    ) {
        val sharedPreferences =
            activity.getSharedPreferences("vibration", Context.MODE_PRIVATE)
        // afternoon takes priority over morning, and the fallback is the night keys. These key
        // names must match the ones read in getReminderCalendar.
        val hour = when {
            afternoon -> "afternoon_hour"
            morning -> "morning_hour"
            else -> "night_hour"
        }
        val minute = when {
            afternoon -> "afternoon_minute"
            morning -> "morning_minute"
            else -> "night_minute"
        }
        val editor = sharedPreferences.edit()
        // Only the hour and minute are stored; the date part of the calendar is discarded.
        editor.putInt(hour, calendar.get(Calendar.HOUR_OF_DAY))
        editor.putInt(minute, calendar.get(Calendar.MINUTE))
        editor.apply()
    }

    /** Java callers' form, ending in a leftover default-argument mask; the values are used as given. */
    @JvmStatic fun saveReminderTime(activity: Context, morning: Boolean, calendar: Calendar, afternoon: Boolean, mask: Int) =
        saveReminderTime(activity, morning, calendar, afternoon)

    @JvmStatic fun scheduleNotification(
        helper: ReminderHelper, activity: Context, requestCode: Int, hoursToAdd: Int, morning: Boolean,
        notification_description: String?, afternoon: Boolean, moveToNextDay: Boolean, mask: Int,
    ) = helper.scheduleNotification(activity, requestCode, hoursToAdd, morning, notification_description, afternoon, moveToNextDay)

    /**
     * Marks the user's onboarding as complete and saves the state in SharedPreferences.
     * This function should be called when the user successfully completes the onboarding process.
     */
    @JvmStatic fun markOnboardingComplete(activity: Context) {
        val sharedPreferences =
            activity.getSharedPreferences("is_user_onboard_complete", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("is_user_onboard_complete", true)
        editor.apply()
    }

    /**
     * Logs a purchase event to Firebase Analytics.
     *
     * @param purchase The purchase object containing details of the transaction.
     * @param productType The product type stored with the event.
     * @param logEventName The name of the analytics event.
     */
    @JvmStatic fun logPurchaseEvent(
        context: Context,
        purchase: Purchase,
        productType: String,
        logEventName: String
    ) {
        try {
            val bundle = Bundle().apply {
                putString(
                    "product_type", productType
                )
                putString(
                    "purchase_state", purchase.purchaseState.toString()
                )
            }
            // The original JSON is read as an object: purchaseTime falls back to 0 when absent, and
            // orderId is added only when it is non-empty.
            JSONObject(purchase.originalJson).let { json ->

                bundle.putString("purchase_time", json.optLong("purchaseTime").toString())
                json.optString("orderId")
                    .takeIf { !TextUtils.isEmpty(it) }
                    ?.let { bundle.putString("order_id", it) }
            }
            FirebaseAnalytics.getInstance(context).logEvent(logEventName, bundle)
        } catch (e: Exception) {
            val message = context.getString(R.string.something_went_wrong)
            showToast(context, message)
        }
    }

    /**
     * Displays a short toast message on the screen.
     *
     * @param message The message to be displayed.
     */
    @JvmStatic fun showToast(
        context: Context,
        message: String,
    ) {
        // An empty message falls back to the generic error string, so a toast is never shown
        // blank.
        if (message.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the remove ads screen in a new, cleared task.
     */
    @JvmStatic fun openRemoveAdsScreen(
        activity: Context
    ) {
        val intent = Intent(
            activity,
            AdsRemoved::class.java
        )
        // CLEAR_TASK only takes effect together with NEW_TASK. The pair lets a non-activity
        // Context start the screen and drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * Adds a TextWatcher to the EditText for monitoring text changes.
     *
     * @param editText The EditText to watch for text changes.
     * @param callback The callback notified by the watcher.
     */
    @JvmStatic fun addTextWatcher(editText: EditText, callback: ConfirmTextCallback) {
        editText.addTextChangedListener(TextChangeListener(null, callback, null))
    }

    /**
     * Checks if the app can schedule exact alarms based on permissions.
     *
     * @return True if exact alarms can be scheduled, otherwise false.
     */
    @JvmStatic fun canScheduleExactAlarms(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // canScheduleExactAlarms exists only from API 31 (S). Earlier versions need no special
        // grant, so they report true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else true
    }

    /**
     * Ensures the provided value is greater than or equal to zero; returns zero if not.
     *
     * @param value The value to check.
     * @return The original value if it is non-negative, otherwise zero.
     */
    @JvmStatic fun valueOrZero(value: Int?): Int {
        // value!! throws on null, so callers must not pass null. Converting an Int to text never
        // yields blank or "null", so only the negative check can change the result. Example: -3
        // gives 0 and 5 gives 5.
        return if ((value!! < 0) || value.toString()
                .ifEmptyOrNull() == ""
        ) 0 else {
            value
        }
    }

    /**
     * Returns an empty string for null, blank or "null" values, otherwise the value itself.
     */
    fun String?.ifEmptyOrNull(): String {
        // The literal text "null", as produced by string templates on null values, is treated the
        // same as a real null.
        return if (this == null || this.isBlank() || this.toString() == "null") "" else this
    }

    /** [ifEmptyOrNull] as Java callers name it, with the helper as receiver. */
    @JvmStatic fun valueOrEmpty(helper: ReminderHelper, value: String?) = value.ifEmptyOrNull()

    @JvmStatic fun nonBlankOrEmpty(helper: ReminderHelper, value: String?) = value.ifEmptyOrNull()

    /**
     * Creates a dialog asking the user for a permission.
     *
     * @param message The message shown in the dialog.
     * @param onAllow Invoked when the user taps "Allow".
     */
    @JvmStatic fun createPermissionDialog(context: Context, message: String, onAllow: () -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Permission Required")
        builder.setMessage(message)
        // The deny button gets no action, so tapping it only closes the dialog.
        builder.setPositiveButton("Allow", DialogButtonListener(onAllow, 0))
        builder.setNegativeButton("Deny", DialogButtonListener(null, 1))
        val dialog = builder.create()
        return dialog
    }

    /**
     * Draws the activity edge to edge, sets the system bar appearance and applies window insets to [view].
     */
    @JvmStatic fun setupEdgeToEdge(
        activity: AppCompatActivity,
        window: Window,
        view: View,
        applyTopInset: Boolean = true,
        lightSystemBars: Boolean = false,
        applyBottomInset: Boolean = true,
        barColor: Int = 0,
    ) {
        activity.enableEdgeToEdge(SystemBarStyle.auto(barColor, barColor), SystemBarStyle.auto(barColor, barColor))
        // Turning off decor fitting lets content draw behind the system bars, so the insets
        // listener below has to supply the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Status and navigation bar icons always share the same light or dark setting.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = lightSystemBars
        insetsController.isAppearanceLightNavigationBars = lightSystemBars
        // Top and bottom padding are applied only as the two flags allow.
        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsPaddingListener(applyTopInset, applyBottomInset))
    }

    /**
     * The form Java callers use: after the three booleans' and the colour's slots comes the
     * default-argument mask of [setupEdgeToEdge] (4 = top, 8 = light, 16 = bottom, 32 = colour);
     * the given booleans fill the unmasked flags in order.
     */
    @JvmStatic @JvmOverloads
    fun setupEdgeToEdgeWithDefaults(
        activity: AppCompatActivity, window: Window, rootView: View,
        first: Boolean = false, second: Boolean = false, barColor: Int = 0, mask: Int = 60,
    ) {
        val given = arrayListOf(first, second)
        fun flag(bit: Int, default: Boolean) = if (mask and bit == 0 && given.isNotEmpty()) given.removeAt(0) else default
        setupEdgeToEdge(activity, window, rootView, flag(4, true), flag(8, false), flag(16, true), if (mask and 32 == 0) barColor else 0)
    }

    @JvmStatic
    fun setupEdgeToEdge(activity: AppCompatActivity, window: Window, view: View, first: Boolean, second: Boolean, barColor: Int, mask: Int) =
        setupEdgeToEdgeWithDefaults(activity, window, view, first, second, barColor, mask)

    /**
     * Retrieves the date for today's date in the format: yyyy-M-d
     *
     * @return A string representing the date of today.
     */
    @JvmStatic fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1. The fields are not zero-padded, so 5 March
        // 2024 gives "2024-3-5", and these strings do not sort as dates.
        return "${calendar[Calendar.YEAR]}-${(calendar[Calendar.MONTH]) + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
    }

    /**
     * Checks whether today is the same day as, or the day after, the given timestamp (UTC).
     *
     * @param updatedAt The timestamp to compare (in milliseconds).
     * @return `false` for the same day, `true` for the following day, otherwise `null`.
     */
    @JvmStatic fun isConsecutiveDay(updatedAt: Long): Boolean? {
        // Get the UTC Calendar instance
        val updatedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Both calendars are in UTC, so "day" means a UTC day and not the device's local day.
        updatedCalendar.timeInMillis = updatedAt

        val currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        val updatedDayOfYear = updatedCalendar[Calendar.DAY_OF_YEAR]
        val currentDayOfYear = currentCalendar[Calendar.DAY_OF_YEAR]
        val updatedYear = updatedCalendar[Calendar.YEAR]
        val currentYear = currentCalendar[Calendar.YEAR]

        // Return the result based on the comparison
        return when {
            // The same day returns false, not null. Callers must tell false (same day) apart from
            // null (a gap of two or more days, or a future timestamp).
            updatedYear == currentYear && updatedDayOfYear == currentDayOfYear -> false
            updatedYear == currentYear && (currentDayOfYear - updatedDayOfYear) == 1 -> true
            // Covers the year change: the last day of the previous year, found through
            // getActualMaximum so leap years give 366, followed by day 1 of the current one.
            currentYear - updatedYear == 1 && currentDayOfYear == 1 && updatedDayOfYear == updatedCalendar.getActualMaximum(
                Calendar.DAY_OF_YEAR
            ) -> true

            else -> null
        }
    }

    /**
     * Opens the subscription screen or the first offer if the user has not made a purchase.
     *
     * @param intentFromMain Indicates if the intent is being called from the main activity.
     */
    @JvmStatic fun openSubscriptionOrOffer(
        activity: AppCompatActivity,
        intentFromMain: Boolean
    ) {
        // Pro users never see an offer or the subscription screen. The check uses local flags
        // only.
        if (isProUser(activity)) {
            // Open the remove ads screen if the user is a pro user
            openRemoveAdsScreen(activity)
        } else {
            val sharedPreference =
                activity.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE)
            val isOfferCompleted = sharedPreference.getBoolean("is_offer_complete", false)
            if (isOfferCompleted) {
                // Open the subscription screen if the offer is completed
                Intent(
                    activity,
                    SubscriptionActivity::class.java
                ).also {
                    it.putExtra("fromScreen", intentFromMain)
                    activity.startActivity(it)
                }
            } else {
                val firstOfferStartTime = sharedPreference.getLong("start_offer_time", 0L)
                // A start time of 0 means the offer never started. In that case the subscription
                // screen opens and the offer flag is left unset.
                if (firstOfferStartTime != 0L) {
                    val currentTime = System.currentTimeMillis()
                    val timeElapsed = currentTime - firstOfferStartTime
                    // The offer window is 540,000 ms, which is 9 minutes from start_offer_time.
                    // Example: started 5 minutes ago leaves 240,000 ms, so the offer screen opens.
                    val timeRemaining = 540000L - timeElapsed

                    if (timeRemaining > 0) {
                        Intent(
                            activity,
                            LifeTimeFreeOfferActivity::class.java
                        ).also {
                            it.putExtra("fromScreen", intentFromMain)
                            activity.startActivity(it)
                        }
                    } else {
                        // Once the window has run out, the offer is marked complete, so later
                        // calls go straight to the subscription screen without checking the time
                        // again.
                        sharedPreference.edit {
                            putBoolean("is_offer_complete", true)
                        }
                        Intent(
                            activity,
                            SubscriptionActivity::class.java
                        ).also {
                            it.putExtra("fromScreen", intentFromMain)
                            activity.startActivity(it)
                        }
                    }
                } else {
                    // Start the subscription screen if the offer hasn't started
                    Intent(
                        activity,
                        SubscriptionActivity::class.java
                    ).also {
                        it.putExtra("fromScreen", intentFromMain)
                        activity.startActivity(it)
                    }
                }
            }
        }
    }

    /**
     * Retrieves the saved onboarding data from SharedPreferences.
     *
     * @return The saved JSON data if it exists; otherwise, an empty string.
     */
    @JvmStatic fun getOnboardingData(activity: Context): String? {
        val sharedPreferences =
            activity.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE)
        // Returns "" when the key is absent. The nullable return type still makes callers handle
        // null.
        return sharedPreferences.getString("onboarding_data", "")
    }

    /**
     * Retrieves a [Calendar] object for the saved reminder time of the requested period.
     *
     * @param morning   If `true`, retrieves the morning reminder time.
     * @param afternoon If `true`, retrieves the afternoon reminder time.
     * @return A [Calendar] object set to the saved reminder time.
     */
    @JvmStatic fun getReminderCalendar(
        context: Context,
        morning: Boolean = false,
        afternoon: Boolean = false,
    ): Calendar {
        val sharedPreferences =
            context.getSharedPreferences("vibration", Context.MODE_PRIVATE)
        val hour: Int
        val minute: Int
        when {
            afternoon -> {
                // Defaults are 07:30 for morning, 13:00 for afternoon and 22:30 for night when
                // nothing has been saved.
                hour = sharedPreferences.getInt("afternoon_hour", 13)
                minute = sharedPreferences.getInt("afternoon_minute", 0)
            }

            morning -> {
                hour = sharedPreferences.getInt("morning_hour", 7)
                minute = sharedPreferences.getInt("morning_minute", 30)
            }

            else -> {
                hour = sharedPreferences.getInt("night_hour", 22)
                minute = sharedPreferences.getInt("night_minute", 30)
            }
        }
        // The date stays today and the seconds and milliseconds are kept from now, so the times
        // carry the current seconds.
        val reminderCalender = Calendar.getInstance()
        reminderCalender[Calendar.HOUR_OF_DAY] = hour
        reminderCalender[Calendar.MINUTE] = minute
        return reminderCalender
    }

    @JvmStatic fun getUniverseData(activity: AppCompatActivity): UniverseData {
        val sharedPreference =
            activity.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE)
        val savedJson = sharedPreference.getString("universe_data", null)
        // With no saved JSON, the result is a placeholder with scrollPosition -1 and an empty
        // symbol.
        var universeData = UniverseData(count = -1, lastUpdateDate = "")
        savedJson?.let { json ->
            val gson = Gson()
            // Gson's d method is passed the class and the JSON text and its result is stored as
            // the data. Malformed JSON is not caught here.
            universeData = gson.fromJson(json, UniverseData::class.java)
        }
        return universeData
    }

    /**
     * Retrieves the display name of the user.
     *
     * @return A string containing the user's name in uppercase. If the saved name is null or empty, returns the
     * default user text in uppercase.
     */
    @JvmStatic fun getDisplayName(activity: AppCompatActivity): String {
        return try {
            val gson = Gson()
            // Retrieve saved onboarding data
            val savedJson = getOnboardingData(activity)

            // The stored default is "", not null, so this block runs and the parse happens. A null
            // result from the parse falls through to the default user text.
            savedJson?.let { json ->
                val onBoarding: OnBoarding? = gson.fromJson(json, OnBoarding::class.java)
                // Return the user name in uppercase if available
                onBoarding?.userName?.let {
                    // A blank or literal "null" name passes isNotEmpty, becomes "" through
                    // ifEmptyOrNull, and then uppercases to "" instead of the default text.
                    if (it.isNotEmpty()) it.ifEmptyOrNull()
                        .uppercase(Locale.getDefault()) else activity.getString(R.string.txt_user)
                        .uppercase(
                            Locale.getDefault()
                        )
                } ?: activity.getString(R.string.txt_user).uppercase(Locale.getDefault())
            } ?: (activity.getString(R.string.txt_user).uppercase(Locale.getDefault()))
        } catch (e: Exception) {
            e.printStackTrace()
            activity.getString(R.string.txt_user).uppercase(Locale.getDefault())
        }
    }

    /**
     * Handles the result of a permission request.
     *
     * @param requestCode  The request code passed in the permission request.
     * @param grantResults An array containing the results of the permission request.
     * @param listener     Invoked when the permission rationale can still be shown.
     */
    @JvmStatic fun handlePermissionResult(
        activity: AppCompatActivity,
        requestCode: Int,
        grantResults: IntArray,
        listener: () -> Unit
    ) {
        // Only request code 1 is handled, matching showPermissionDialog. A grant, or an empty
        // result such as a cancelled request, does nothing.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Check if permissions were denied with "Don't ask again" option
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Show a toast and open app settings
                Toast.makeText(
                    activity,
                    "Permission denied, please enable it in app settings",
                    Toast.LENGTH_LONG
                ).show()

                // Open app settings so the user can give permissions manually
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            } else {
                // Request the permission again
                listener()
            }
        }
    }

    /**
     * Checks if an alarm is scheduled for the given request code.
     *
     * @param context     The application context.
     * @param requestCode The unique identifier for the alarm.
     * @return `true` if an alarm is scheduled for the request code, `false` otherwise.
     */
    @JvmStatic fun isAlarmScheduled(
        context: Context,
        requestCode: Int,
    ): Boolean {
        val intent = Intent(context, AlarmReceiver::class.java)
        // FLAG_NO_CREATE returns null instead of creating an intent. Matching ignores extras, so
        // any alarm with this request code to AlarmReceiver counts.
        return PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null
    }

    /** Cancels the pending reminder alarm with this request code, so that scheduleNotification arms it anew. */
    @JvmStatic fun cancelAlarm(context: Context, requestCode: Int) {
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, Intent(context, AlarmReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Checks if dark mode is enabled.
     *
     * @return True if dark mode is enabled, otherwise false.
     */
    @JvmStatic fun isDarkMode(activity: AppCompatActivity): Boolean {
        val sharedPreferences =
            activity.getSharedPreferences("dark_mode", Context.MODE_PRIVATE)
        // Dark mode is on by default when no value has been stored.
        return sharedPreferences.getBoolean("dark_mode", true)
    }

    /**
     * Checks if the user is a pro user.
     *
     * This function checks both:
     * 1. A local preference indicating a lifetime purchase.
     * 2. A subscription status stored in the manifest preferences.
     *
     * @return `true` if the user has either a local lifetime purchase or an active subscription, otherwise `false`.
     */
    @JvmStatic fun isProUser(context: Context): Boolean {
        val lifetimePreference = context.getSharedPreferences(
            context.getString(R.string.pro_preference), Context.MODE_PRIVATE
        )
        // The same resource string is used both as the preferences file name and as the key.
        val isUserHasLifeTimePurchase = lifetimePreference.getBoolean(
            context.getString(R.string.pro_preference), false
        )
        // Check subscription plan status
        val subscriptionPreference =
            context.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE)
        val isUserHasSubscription: Boolean = subscriptionPreference.getBoolean(
            "is_subscription_pro_user", false
        )
        // Return true if either condition is met
        return isUserHasLifeTimePurchase || isUserHasSubscription
    }

    /**
     * Checks if the onboarding process is marked as complete by the user.
     * This function retrieves a boolean flag from SharedPreferences to determine
     * if the user has completed the onboarding steps.
     *
     * @return `true` if the onboarding is complete, otherwise `false`.
     */
    @JvmStatic fun isOnboardComplete(activity: Context): Boolean {
        val sharedPreferences =
            activity.getSharedPreferences("is_user_onboard_complete", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_user_onboard_complete", false)
    }

    /**
     * Makes the first occurrence of [targetText] in the TextView clickable, optionally colored and bold.
     */
    @JvmStatic fun linkifyText(
        textView: TextView,
        targetText: String,
        onClick: (View) -> Unit,
        nameTextColorId: Int? = null,
        makeTextBold: Boolean = false,
        changeUnderlineColor: Boolean,
    ) {
        val text = textView.text.toString()
        val start = text.indexOf(targetText)
        // Only the first occurrence is styled. The text is rebuilt from plain toString(), so any
        // spans already on the TextView are lost.
        if (start == -1) return // Target text not found

        val end = start + targetText.length
        val spannable = SpannableString(text)

        spannable.setSpan(
            UnderlinedLinkSpan(onClick, changeUnderlineColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply text color if provided
        nameTextColorId?.let {
            textView.context.getColor(nameTextColorId).let { colorId ->
                spannable.setSpan(
                    ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Apply bold style if required
        if (makeTextBold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        // LinkMovementMethod is needed for the click span to receive touches. A transparent
        // highlight hides the selection colour on tap.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Schedules an exact alarm to trigger a notification at a specified time.
     *
     * This function creates an intent with the notification data encapsulated in a `NotificationData` object,
     * then schedules the alarm using AlarmManager. If the notification time has already passed, the alarm
     * is not scheduled.
     *
     * @param context The context from which the alarm is scheduled.
     * @param data    The `NotificationData` object containing the notification information.
     */
    @SuppressLint("ScheduleExactAlarm")
    @JvmStatic fun scheduleAlarm(context: Context, data: NotificationData) {
        val gson = Gson()
        val json = gson.toJson(data)
        AppLog.e("Notification_Data_Before: $json")
        // Only schedule if the time is not in the past
        if (data.timeInMillis >= System.currentTimeMillis()) {
            // Initialize the AlarmManager
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Create an intent for the AlarmReceiver with the serialized notification data
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                AppLog.e("Notification_Data_After: $json")
                putExtra("notificationObject", json)
            }

            // Create a PendingIntent to be triggered by the AlarmManager
            val pendingIntent = PendingIntent.getBroadcast(
                context, data.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Schedule the alarm to trigger at the specified time
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, data.timeInMillis, pendingIntent)
        }
    }

    /**
     * Exports preferences as a text file and sends it via email.
     * This function reads selected shared preference files, adds app and device details,
     * creates a text file, and opens an email intent to send the file.
     */
    @JvmStatic fun exportPreferencesByEmail(activity: Context) {
        try {
            // Construct a log string
            val logDetails = StringBuilder()

            // Get App Version Details
            val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            val appVersion = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            logDetails.apply {
                append("App Version: $appVersion ($versionCode)\n\n")

                // Get Device Information
                append("Device Info:\n")
                append("Manufacturer: ${Build.MANUFACTURER}\n")
                append("Model: ${Build.MODEL}\n")
                append("Android Version: ${Build.VERSION.RELEASE}\n")
                append("SDK: ${Build.VERSION.SDK_INT}\n\n")

                // Add custom log data
                append("Custom Logs:\n")
                append("Product Type: ${LogKeys.productType.ifEmptyOrNull()}\n")
                append("Billing Response Code: ${LogKeys.billingResponseCode.ifEmptyOrNull()}\n")
                append("Non Acknowledged Purchase Log: ${LogKeys.nonAcknowledgedLog.ifEmptyOrNull()}\n")
                append("Premium Purchase Log: ${LogKeys.premiumPurchaseLog.ifEmptyOrNull()}\n")
                append("Subscription Purchase Log: ${LogKeys.subscriptionPurchaseLog.ifEmptyOrNull()}\n\n")
            }
            // Get SharedPreferences files
            val prefsFolder = File(activity.applicationInfo.dataDir, "shared_prefs")
            val prefFiles = listOf(
                "is_pro.xml",
                "is_user_onboard_complete.xml",
                "manifest_shared_preference.xml"
            )
            for (fileName in prefFiles) {
                val prefFile = File(prefsFolder, fileName)
                if (!prefFile.exists()) continue

                // Always read as normal SharedPreferences
                val prefName = prefFile.name.let {
                    // Strips ".xml" to get the preference name, since getSharedPreferences takes
                    // the name without the extension.
                    val idx = it.lastIndexOf(".")
                    if (idx != -1) it.substring(0, idx) else it
                }
                // Opening the file by name through getSharedPreferences means reads go through the
                // cached preference values, not the raw file.
                val prefs = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                val allEntries = prefs.all

                logDetails.append("[$prefName]\n")
                for ((key, value) in allEntries) {
                    if (value is String) {
                        // Backslashes are removed so JSON that was stored as an escaped string
                        // parses. This also alters any values that really contain backslashes.
                        val cleanedValue = value.replace("\\", "")
                        try {
                            if (cleanedValue.trim().startsWith("{")) {
                                val json = JSONObject(cleanedValue).toString(4)
                                logDetails.append("$key = $json\n")
                                continue
                            }
                            if (cleanedValue.trim().startsWith("[")) {
                                val arr = JSONArray(cleanedValue)
                                logDetails.append("$key = [\n")
                                val length = arr.length()
                                for (i in 0 until length) {
                                    val item =
                                        arr.getString(i).replace("\\", "")
                                    if (item.trim()
                                            .startsWith("{")
                                    ) {
                                        // Only objects are pretty-printed. Other items are quoted
                                        // even when they are numbers or nested arrays.
                                        logDetails.append(JSONObject(item).toString(4))
                                    } else {
                                        logDetails.append("\"$item\"")
                                    }
                                    if (i != arr.length() - 1) logDetails.append(",")
                                    logDetails.append("\n")
                                }
                                logDetails.append("]\n")
                                continue
                            }
                        } catch (e: JSONException) {
                            // Invalid JSON falls back to the raw value below
                        }
                    }
                    logDetails.append("$key = $value\n")
                }
                logDetails.append("\n")
            }

            // This never fires, because the version and device header are always appended first.
            if (logDetails.isEmpty()) {
                showToast(
                    activity, "No preferences found"
                )
                return
            }

            val file = File(
                activity.cacheDir, "manifestation_data_analysis.txt"
            )
            file.writeText(logDetails.toString())

            // The authority must match the FileProvider entry declared as packageName +
            // ".provider", or getUriForFile throws.
            val fileUri: Uri = FileProvider.getUriForFile(
                activity, activity.packageName + ".provider", file
            )

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Restricting the intent to one package means that without Gmail installed the
                // chooser has nothing to offer, which leads to the clipboard fallback.
                setPackage("com.google.android.gm") // Ensure Gmail handles the request
                putExtra(
                    Intent.EXTRA_EMAIL, arrayOf("support@studio.example")
                )
                putExtra(
                    Intent.EXTRA_SUBJECT, "Feedback for manifest app"
                )
                putExtra(Intent.EXTRA_STREAM, fileUri)
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                ) // Let the receiving app read the attached file
            }

            try {
                // Try to open Gmail or another email app
                activity.startActivity(
                    Intent.createChooser(emailIntent, "Send Email")
                )
            } catch (e: ActivityNotFoundException) {
                // If no email app is available, copy email to clipboard
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "email", "support@studio.example"
                )
                clipboard.setPrimaryClip(clip)
                showToast(
                    activity, "Email address copied!"
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showToast(activity, "Failed to export file")
        }
    }

    /**
     * Displays a permission request dialog to the user.
     *
     * If the user agrees, it requests the necessary permissions from the activity.
     * The dialog is not cancelable by clicking outside or pressing the back button.
     */
    @JvmStatic fun showPermissionDialog(
        activity: Context,
    ) {
        val message = activity.getString(R.string.permission_message)

        // Create a permission dialog
        val dialog = createPermissionDialog(activity, message) {
            // Request the permission when the user agrees to grant it.
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            (activity as? AppCompatActivity)?.let { activity ->
                ActivityCompat.requestPermissions(
                    activity, permissions, 1
                )
            }
        }
        dialog.setCancelable(false) // Ensure the dialog cannot be closed by clicking outside or pressing back.
        dialog.show() // Show the dialog to the user.
    }

    /**
     * Schedules a motivational reminder notification based on the user's remaining reminder dates.
     *
     * If `reminderDateLeft` is seven or less, the matching motivational message and image are
     * scheduled four hours after the morning reminder time. Otherwise a random quote is
     * scheduled one hour after the morning reminder time.
     */
    @JvmStatic fun scheduleMotivationReminder(
        context: Context,
        reminderDateLeft: Int,
        moveToNextDay: Boolean,
    ) {
        if (isAlarmScheduled(context, 1003)) return

        // Retrieve motivational days from resources
        val randomId: Triple<String, String, Int>
        if (reminderDateLeft <= 7) {
            val motivationalDays =
                context.resources.getStringArray(R.array.motivationalDays)
            val motivationalImages =
                context.resources.getStringArray(R.array.motivationalImages)
            // reminderDateLeft must be between 1 and the array sizes. A value of 0 or less indexes
            // out of range and throws.
            val motivationalId = motivationalDays[reminderDateLeft - 1]
            val motivationalImageId = motivationalImages[reminderDateLeft - 1]
            // The third value is the hour offset from the morning time: 4 for a countdown day and
            // 1 for a random quote.
            randomId = Triple(motivationalId, motivationalImageId, 4)
        } else {
            val positiveArray =
                context.resources.getStringArray(R.array.inspiringQuotes)
            val actualId =
                context.getString(R.string.motivation_title)
            val imageId = positiveArray.random()
            randomId = Triple(actualId, imageId, 1)
        }

        // Use the morning reminder time and retrieve the motivation text and image
        val motivation = randomId.first
        val hoursToAdd = randomId.third
        val morningCalendar = getReminderCalendar(context, morning = true)
        val timeInMillis: Long = if (moveToNextDay) {
            // Example: morning at 07:30 with 4 hours and the next-day flag gives 11:30 on the
            // following day. The offset uses fixed milliseconds and is not adjusted for daylight
            // saving.
            morningCalendar.timeInMillis + hoursToAdd * 60 * 60 * 1000 + 24 * 60 * 60 * 1000 // Add the hours and move to the next day
        } else {
            morningCalendar.timeInMillis + hoursToAdd * 60 * 60 * 1000 // Add only the hours
        }

        val actualId = motivation
        val imageId = randomId.second
        // Schedule the notification
        val notificationData = NotificationData(
            notificationTitle = actualId, notificationMessage = imageId, timeInMillis = timeInMillis, requestCode = 1003
        )
        scheduleAlarm(context = context, notificationData)
    }

    /**
     * Returns the shared [AppStateManager], creating it on first use, and sets its listener.
     */
    @JvmStatic fun getAppStateManager(application: Application, listener: AppStateListener): AppStateManager {
        // The fast path runs without a lock. The listener is replaced on every call, so only the
        // latest caller is notified.
        AppStateManager.instance?.let {
            it.listener = listener
            return it
        }
        // Checking again inside the lock keeps two racing callers from each creating a manager.
        return synchronized(this) {
            AppStateManager.instance ?: AppStateManager(application).also {
                it.listener = listener
                AppStateManager.instance = it
            }
        }
    }

    /**
     * Schedules a daily reminder notification six hours after the night reminder time.
     *
     * If the reminder is already scheduled, the function exits without performing any action.
     */
    @JvmStatic fun scheduleDailyReminder(
        activity: Context,
        moveToNextDay: Boolean,
    ) {
        // Request code 1004 is shared with no other scheduler here. An existing alarm is never
        // moved.
        if (isAlarmScheduled(activity, 1004)) return
        // Six hours after the night reminder time
        val tripleTimeInMillis: Long = if (moveToNextDay) {
            val nightCalendar = getReminderCalendar(activity, morning = false)
            val nightTime: Long = nightCalendar.timeInMillis
            // The Int product 6 * 60 * 60 * 1000 = 21,600,000 fits in Int, so widening it to Long
            // here is exact.
            val sixHoursInMillis: Long = (6 * 60 * 60 * 1000) // 6 hours in milliseconds
            val oneDayInMillis = (24 * 60 * 60 * 1000) // 1 day in milliseconds

            // Add 6 hours and move to the next day
            nightTime + sixHoursInMillis + oneDayInMillis
        } else {
            val nightCalendar = getReminderCalendar(activity, morning = false)
            val sixHoursInMillis: Long = (6 * 60 * 60 * 1000) // 6 hours in milliseconds
            // Example: night at 22:30 plus 6 hours gives 04:30 on the next calendar day, even
            // without moveToNextDay.
            nightCalendar.timeInMillis + sixHoursInMillis
        }
        // Schedule the daily reminder notification
        val title = activity.getString(R.string.November)
        val message = activity.getString(R.string.daily_reminder_message)
        val notificationData = NotificationData(
            notificationTitle = title, notificationMessage = message, timeInMillis = tripleTimeInMillis, requestCode = 1004
        )
        scheduleAlarm(context = activity, notificationData)
    }

    /**
     * Schedules the morning and night reminders, the repeating practice reminders,
     * the afternoon reminder and the reminders for pending tasks based on the
     * saved onboarding data.
     */
    @JvmStatic fun scheduleAllReminders(
        activity: Context, pendingFlowList: ArrayList<String?>? = null,
    ) {
        val gson = Gson()
        // Retrieve saved onboarding data from SharedPreferences to get user reminder settings
        var onBoarding = OnBoarding()
        val json = getOnboardingData(activity)
        // Without saved data, a default OnBoarding is used, so only the morning and night
        // reminders are scheduled.
        if (!json.isNullOrEmpty()) onBoarding =
            gson.fromJson(json, OnBoarding::class.java)

        // Schedule the morning and night reminders
        scheduleNotification(
            activity,
            requestCode = 500, morning = true
        )
        scheduleNotification(
            activity,
            requestCode = 600, morning = false
        )

        // Based on user's selected notification time preference, schedule appropriate reminders
        if (!onBoarding.practiceTime.isNullOrEmpty()) {
            val arrayTime = activity.resources.getStringArray(R.array.practiceTime)
            // The repeating reminders follow only the third practiceTime entry. Comparing against
            // resource strings ties the stored value to the current locale's text.
            if (onBoarding.practiceTime == arrayTime[2]) {
                val dataNotification = NotificationData(
                    notificationTitle = activity.getString(R.string.November),
                    notificationMessage = activity.getString(R.string.daily_reminder_message),
                    requestCode = 800
                )

                // Get the morning and night reminder times for today
                val baseTimeInMillis = getReminderCalendar(activity, morning = true).timeInMillis
                // Both times come from getReminderCalendar, so they are on the current date. If
                // the saved night time is earlier in the day than the morning time plus four
                // hours, the loop body never runs.
                val lastTime = getReminderCalendar(activity, morning = false).timeInMillis

                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(activity, AlarmReceiver::class.java).apply {
                    putExtra("notificationObject", gson.toJson(dataNotification, NotificationData::class.java))
                }
                // Step through the day in four hour intervals up to the night reminder time
                val intervalInMillis = (4 * 60 * 60 * 1000) // 4 hours in milliseconds
                // The first slot is one interval after the morning time, never at the morning time
                // itself, because request code 500 already covers that moment.
                var currentTime = baseTimeInMillis + intervalInMillis

                // Each slot gets its own PendingIntent (request code 800 plus the slot index),
                // so every future slot in the loop stays armed. Example: morning 07:30 and night 22:30 give
                // slots 11:30, 15:30 and 19:30; 23:30 is past the night time, so the loop ends
                // after 19:30.
                while (currentTime <= lastTime) {
                    // Only set the alarm if the current time is in the future
                    if (currentTime > System.currentTimeMillis()) {
                        // Set the alarm for the current time
                        val slotPendingIntent = PendingIntent.getBroadcast(
                            activity, dataNotification.requestCode + ((currentTime - baseTimeInMillis) / intervalInMillis - 1).toInt(),
                            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, currentTime, slotPendingIntent)
                    }
                    // Move to the next time
                    currentTime += intervalInMillis.toLong()
                }
            }
        }
        AppLog.e("Inside_Afternoon : ${onBoarding.reminderThree}")
        // Schedule notification for afternoon if applicable
        if (!onBoarding.reminderThree.isNullOrEmpty()) {
            AppLog.e("Inside_Afternoon")
            scheduleNotification(
                activity, requestCode = 700, afternoon = true
            )
        }

        if (!pendingFlowList.isNullOrEmpty()) {
            LogKeys.pendingList.apply {
                // The shared pending list is replaced, not merged, on each call with a non-empty
                // list.
                clear()
                addAll(pendingFlowList)
            }.also {
                // The two titles are picked independently and may be the same item.
                val firstTitle = pendingFlowList.random()
                val secondTitle = pendingFlowList.random()

                // Both pending reminders are offsets from the morning time: 3 and 6 hours, for
                // example 10:30 and 13:30 with the default 07:30.
                scheduleNotification(
                    activity,
                    requestCode = 1001,
                    hoursToAdd = 3,
                    notification_description = firstTitle
                )

                scheduleNotification(
                    activity,
                    requestCode = 1002,
                    hoursToAdd = 6,
                    notification_description = secondTitle
                )
            }
        }
    }
}

/** The custom log values that [ReminderHelper.exportPreferencesByEmail] writes out, and the pending list. */
object LogKeys {
    var productType: String? = null
    var billingResponseCode: String? = null
    var nonAcknowledgedLog: String? = null
    var premiumPurchaseLog: String? = null
    var subscriptionPurchaseLog: String? = null
    val pendingList = ArrayList<String?>()
}

interface AppStateListener

/** The shared app-state holder that [ReminderHelper.getAppStateManager] creates once. */
class AppStateManager(val application: Application) {
    var listener: AppStateListener? = null

    companion object {
        var instance: AppStateManager? = null
    }
}
