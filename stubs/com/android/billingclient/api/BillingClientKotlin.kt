// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx, not served): the suspending
// queryProductDetails and acknowledgePurchase, answered as BillingClient answers the async calls,
// and their ProductDetailsResult.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val details = ArrayList<ProductDetails>()
    /**
     * Answers at once without suspending; billing-ktx awaits the async call instead.
     */
    val result = lookUpProductDetails(params, details)
    return ProductDetailsResult(result, details)
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params.purchaseToken)
