/*
 * Holds a title and subtitle pair, both defaulting to empty strings.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class WhyPremium(
    var title:String = "",
    var subTitle:String = ""
)
