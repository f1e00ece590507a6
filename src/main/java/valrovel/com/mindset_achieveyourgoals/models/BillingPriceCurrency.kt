/*
 * Holds a price, its currency, its display text and a product id.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class BillingPriceCurrency(
    var price: Double = 0.0,
    var currency: String = "",
    var priceText: String = "",
    var productId: String = ""
) {
}
