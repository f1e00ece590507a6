/*
 * Holds one purchase record: text fields default to empty strings, while time, state and the
 * boolean flags default to null.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class PurchasedSubscriptionData(
    var orderId: String="",
    var packageName: String="",
    var productId: String="",
    var purchaseTime: Long?=null,
    var purchaseState: Int?=null,
    var purchaseToken: String="",
    var quantity: String="",
    var autoRenewing: Boolean?=null,
    var acknowledged: Boolean?=null

)
