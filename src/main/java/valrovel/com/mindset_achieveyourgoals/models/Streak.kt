/*
 * Pairs a streak count with a time in milliseconds; neither has a default.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class Streak(
var streakCount: Int,
var lastTimeManifestedInMillis: Long
)
