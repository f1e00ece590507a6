package billing

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.transport.store.StoreTask
import app.util.Security
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import valrovel.com.mindset_achieveyourgoals.R

/**
 * The app's one connection to Play Billing: loads the products of the paywalls, holds the client
 * that the screens launch their purchase flows on, and hands each purchase answer, once its
 * signature verifies against the app's licence key, to StoreTask.onPurchasesUpdated, which
 * records it.
 */
class BillingManager private constructor(@JvmField val context: Application) : PurchasesUpdatedListener {
    var listener: (List<ProductDetails>) -> Unit = {}
    /** Also given the whole answer of the product query (the subscription screen's prices). */
    var detailsCallback: ((ProductDetailsResult) -> Any?)? = null
    var billingClient: BillingClient? = null
    var productId = ""
    var selectedProductId = ""
    var pendingPurchase = ""
    @JvmField var retryCount = 0

    fun startConnection() {
        val client = billingClient ?: BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setupResult.postValue(billingResult)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryProductDetails()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun connect() = startConnection()

    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    fun disconnect() = endConnection()

    fun retry() = startConnection()

    /** The subscriptions, then the one-time product; the listener gets all that the store lists. */
    fun queryProductDetails() {
        val client = billingClient ?: return
        client.queryProductDetailsAsync(params(BillingClient.ProductType.SUBS, SUBSCRIPTIONS)) { subsResult, subs ->
            client.queryProductDetailsAsync(params(BillingClient.ProductType.INAPP, listOf(AD_FREE))) { _, inApp ->
                val all = subs.orEmpty() + inApp.orEmpty()
                listener(all)
                productDetails.postValue(all)
                detailsCallback?.invoke(ProductDetailsResult(subsResult, subs))
            }
        }
    }

    private fun params(type: String, ids: List<String>) = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
    }).build()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val type = if ((purchases?.flatMap { it.products } ?: listOf(productId)).contains(AD_FREE))
            BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
        handlePurchases(type, billingResult, purchases.orEmpty())
    }

    /** Only purchases whose signature verifies reach StoreTask, which sets the flags. */
    private fun handlePurchases(type: String, billingResult: BillingResult, purchases: List<Purchase>) {
        val key = context.getString(R.string.google_play_license_base64_encode)
        val verified = purchases.filter { runCatching { Security.verifyPurchase(key, it.originalJson, it.signature.orEmpty()) }.getOrDefault(false) }
        StoreTask(this, type, null, 0).onPurchasesUpdated(billingResult, verified)
    }

    fun acknowledge(purchase: Purchase) {
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@acknowledgePurchase
            val type = if (purchase.products.contains(AD_FREE)) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { queryResult, owned ->
                handlePurchases(type, queryResult, owned)
            }
        }
    }

    companion object {
        const val AD_FREE = "manifest_ad_free"
        val SUBSCRIPTIONS = listOf("manifest_monthly_auto_renew", "manifest_yearly_auto_renew")

        /** The last connection answer and product list, for the screens' view model to observe. */
        @JvmField val setupResult = MutableLiveData<BillingResult>()
        @JvmField val productDetails = MutableLiveData<List<ProductDetails>>()

        @Volatile
        private var instance: BillingManager? = null

        @JvmStatic
        fun getInstance(application: Application, listener: (List<ProductDetails>) -> Unit): BillingManager =
            synchronized(this) {
                (instance ?: BillingManager(application).also { instance = it }).also { it.listener = listener; it.detailsCallback = null }
            }

        /** Forgets the recorded purchase answer of that type; the pro flags are left as they are. */
        @JvmStatic
        fun clearPurchaseState(context: Context, productType: String) {
            if (productType == BillingClient.ProductType.SUBS) BillingState.subscriptionJson = "" else BillingState.inAppJson = ""
            BillingState.pendingJson = ""
        }
    }
}
