/*
 * Mutable pair of affirmation text and an image link, both required.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class VisionBoard(
    var affirmation: String,
    var imageLink: String,
)
