/*
 * Hands the purchase, its details and both callbacks, in the same order, to the model's offset
 * call.
 */
package app.billing

import com.android.billingclient.api.Purchase
import app.purchases.PurchaseDetails

suspend fun ManifestViewModel.purchase(
    trendTopic: Purchase,
    summary: PurchaseDetails,
    handleTrendBatchRequest: (Any?) -> Unit,
    transaction_slot_loop: (Any?) -> Unit,
) {
    model.offset(trendTopic, summary, handleTrendBatchRequest, transaction_slot_loop)
}
