/*
 * Describes one lesson entry through its text fields, flag, video URL and new-badge text;
 * background is a drawable resource id that defaults to the chapter background.
 */
package valrovel.com.mindset_achieveyourgoals.models

import valrovel.com.mindset_achieveyourgoals.R

data class Lesson(
    var image: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var buttonText: String = "",
    var flag: String = "",
    var background: Int = R.drawable.lesson_chapter_background,
    var videoURL: String = "",
    var newBadgeText: String = ""
)
