/*
 * Bundles several unrelated jobs on one object, and the kind field decides how first and second
 * are read. Built from an Application, it becomes kind 25 and pairs that Application with an
 * AppDatabaseHelper, acting as a repository. In that role it loads goals from the database, reads
 * a stored day from activity preferences, queries Play Billing product details, and verifies and
 * acknowledges purchases. The database and billing calls are suspend functions that move blocking
 * work onto Dispatchers.IO, so callers must run them inside a coroutine.
 */
package app.util

import android.app.Application
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import android.database.sqlite.SQLiteDatabase
import app.adapters.OnBoardingListener
import app.billing.GoalListCallback
import app.data.GoalListLoad
import app.database.AppDatabaseHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import java.io.IOException
import java.util.Calendar
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems

// One holder for several roles; [kind] selects which role an instance plays.
open class AppContextHolder : OnBoardingListener {

    /**
     * Role tag: the secondary constructor sets 25, while the primary one takes any value from the
     * caller.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Generic form that stores the values untouched and leaves the lateinit properties unset, so
     * reading them on such an instance throws UninitializedPropertyAccessException.
     */
    constructor(firstValue: Any?, type: Int, secondValue: Any?) {
        kind = type
        first = firstValue;
        second = secondValue;
    }

    constructor(context: Application) {
        this.kind = 25;
        this.first = context;
        // The helper is created once here, and databaseHelper and dbHelper below both point to
        // this same instance held in second.
        this.second = AppDatabaseHelper(context);
        this.application = context
        this.databaseHelper = this.second as AppDatabaseHelper
        this.dbHelper = this.databaseHelper
    }

    // The repository's (kind 25) names for first and second.
    lateinit var application: Application
    lateinit var databaseHelper: AppDatabaseHelper
    lateinit var dbHelper: AppDatabaseHelper

    // Kind 23, the onboarding practice-time dialog (PracticeTimeSelection.kt).
    override fun onSelectionChanged(selectedItems: ArrayList<*>?) = onPracticeTimeSelected(selectedItems as ArrayList<OnBoardingItems>?)

    /**
     * Single-item selection is ignored in every role.
     */
    override fun onItemSelected(item: OnBoardingItems) {}

    companion object {

        @JvmStatic
        fun wasSavedToday(holder: AppContextHolder, activity: FragmentActivity): Boolean {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val preferences: SharedPreferences = activity.getPreferences(0)!!
            val saved = preferences.getInt((holder.first as Application).getString(2131952022), 0)
            // A missing key gives the default 0, so an unsaved value never counts; with today the
            // 14th, a saved 14 gives true and a saved 13 gives false.
            return saved != 0 && saved == today
        }
    }

    suspend fun readDatabase(callback: GoalListCallback, onError: (String) -> Any?) {
        // The database is opened on the caller's dispatcher and outside the try, so an exception
        // while opening reaches the caller instead of onError.
        val readableDatabase: SQLiteDatabase = (second as AppDatabaseHelper).readableDatabase
        try {
            // Any Exception thrown by the load is caught below, logged and turned into a resource
            // message for onError.
            withContext(Dispatchers.IO, GoalListLoad(readableDatabase, callback, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            Timber.e("REPO ERROR FOUND :  " + e.message)
            val string = (first as Application).getString(2131951819)
            onError(string)
        }
    }

    suspend fun queryInAppPurchases(billingClient: BillingClient): ProductDetailsResult {
        val product = QueryProductDetailsParams.Product.newBuilder()
        // Only one in-app product is requested, so the result lists at most that product.
        product.setProductId("manifest_ad_free")
        product.setProductType("inapp")
        val products = listOf(product.build())
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(products)
        return withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
    }

    suspend fun querySubscriptions(billingClient: BillingClient): ProductDetailsResult {
        val monthly = QueryProductDetailsParams.Product.newBuilder()
        monthly.setProductId("manifest_monthly_auto_renew")
        monthly.setProductType("subs")
        val monthlyProduct = monthly.build()
        val yearly = QueryProductDetailsParams.Product.newBuilder()
        yearly.setProductId("manifest_yearly_auto_renew")
        yearly.setProductType("subs")
        // Both subscriptions go into one query and come back in a single ProductDetailsResult.
        val params: List<QueryProductDetailsParams.Product> = listOf(monthlyProduct, yearly.build())
        val queryParams = QueryProductDetailsParams.newBuilder()
        queryParams.setProductList(params)
        return withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryParams.build())
        }
    }

    suspend fun verifyPurchase(purchase: Purchase, billingClient: BillingClient, onPurchaseVerified: (Boolean) -> Unit, onNavigateWithError: (String) -> Unit) {
        // Only UNSPECIFIED_STATE, PURCHASED and PENDING reach a callback; any other state returns
        // without calling either one.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                onNavigateWithError("An unexpected error occurred. Please try again later.")
            }
            Purchase.PurchaseState.PURCHASED -> {
                val isValid = try {
                    val publicKey: String = (first as Application).getString(R.string.google_play_license_base64_encode)
                    // Checks the purchase JSON and signature against the key from resources, and
                    // an IOException counts as invalid.
                    Security.verifyPurchase(publicKey, purchase.originalJson, purchase.signature)
                } catch (e: IOException) {
                    false
                }

                if (!isValid) {
                    onNavigateWithError("Error: Invalid Purchase - Signature verification failed")
                    return
                }

                // A purchase that is already acknowledged skips the billing call.
                if (purchase.isAcknowledged) {
                    onPurchaseVerified(true)
                    return
                }

                // Acknowledge the purchase
                val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                acknowledgePurchaseParams.setPurchaseToken(token)
                var retryCount = 0
                var isSubscriptionActive = false
                var isAccountHold: String? = null
                // The acknowledge call runs once, so retryCount is 1 afterwards and the failure
                // message reads "Failed after 1 attempts" followed by the debug message.
                withContext(Dispatchers.IO) {
                    retryCount++
                    val result = billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                    // 0 is BillingClient.BillingResponseCode.OK.
                    if (result.responseCode == 0) {
                        isSubscriptionActive = true
                    } else {
                        isAccountHold = result.debugMessage
                    }
                }

                if (isSubscriptionActive) {
                    onPurchaseVerified(true)
                } else {
                    onNavigateWithError("Failed after $retryCount attempts. $isAccountHold")
                }
            }
            Purchase.PurchaseState.PENDING -> {
                onNavigateWithError("Your purchase is pending. Please check your payment method for any required actions.")
            }
            else -> {
            }
        }
    }
}
