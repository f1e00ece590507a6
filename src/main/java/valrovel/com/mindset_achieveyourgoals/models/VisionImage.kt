/*
 * Immutable pair of an image URI string and its image id.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class VisionImage(
    val uri: String,
    val imageId: String)
