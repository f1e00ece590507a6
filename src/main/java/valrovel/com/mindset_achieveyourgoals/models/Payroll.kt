/*
 * Holds two integer image fields and three text fields, each with a default.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class Payroll(
    var bannerImage: Int=0,
    var priceImage: Int=0,
    var content1: String="",
    var content2: String="",
    var content3: String=""
)
