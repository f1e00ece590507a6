/*
 * Carries a nullable notification title, message and affirmation, plus a time in milliseconds and
 * a request code that defaults to 500.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class NotificationData(
    var notificationTitle: String? = null,
    var notificationMessage: String? = null,
    var affirmation: String? = null,
    var timeInMillis: Long = 0,
    var requestCode: Int = 500
)
