/*
 * Every public action launches in viewModelScope, so unfinished work is cancelled when the view
 * model is cleared. Most actions hand a coroutine body to run(), which moves it onto
 * Dispatchers.IO, while editGoal does its update inline on IO. Reads post through tagged
 * GoalListCallbacks. Writes report through the caller's lambdas, which the shown inserts call on
 * the IO thread, so UI work in them must move to the main thread. fetch, loadVisions, addItem,
 * generateManifest and handlePurchase only forward, unchanged.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.GoalInsert
import app.data.VisionBoardBatchInsert
import app.data.VisionBoardQuery
import app.util.AppContextHolder
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screens' view model: runs the app's database work on Dispatchers.IO through the repository
 * ([holder], AppContextHolder kind 25) and posts the lists it reads to its LiveData.
 */
class ManifestViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every query and insert here goes through this holder's dbHelper, and the result messages
     * come from its application.
     */
    @JvmField
    val holder = AppContextHolder(application)

    // The lists read from the database, by the tag of the GoalListCallback that posts them.
    @JvmField
    val cards = MutableLiveData<List<*>>() // 0: (goal, plan) pairs
    @JvmField
    val goals = MutableLiveData<List<String>>() // 1: goal names
    @JvmField
    val achievedGoals = MutableLiveData<List<String>>() // 2
    @JvmField
    val liveData = MutableLiveData<List<String>>() // 3: affirmations
    @JvmField
    val visionItems = MutableLiveData<List<*>>() // 4: vision board cards
    /**
     * This is the same object as visionItems, not a copy, so observers of either one receive the
     * same posts.
     */
    @JvmField
    val visions = visionItems

    // Observed by the paywall screens: BillingManager's connection answer, its products, and the
    // prices of their subscription plans.
    @JvmField
    val billingResultLiveData: MutableLiveData<BillingResult> = BillingManager.setupResult
    @JvmField
    val productDetailsLiveData: MutableLiveData<List<ProductDetails>> = BillingManager.productDetails
    /**
     * Emits one entry per pricing phase of every subscription offer, so a product with a trial
     * phase and a paid phase yields two entries. priceAmountMicros is divided by 1,000,000, so
     * 4,990,000 micros becomes 4.99. A product whose offer list is null contributes nothing.
     */
    @JvmField
    val billingPrices: LiveData<List<BillingPriceCurrency>> = productDetailsLiveData.map { products ->
        products.flatMap { product -> product.subscriptionOfferDetails.orEmpty().flatMap { it.pricingPhases.pricingPhaseList }
            .map { BillingPriceCurrency(it.priceAmountMicros / 1000000.0, it.priceCurrencyCode, it.formattedPrice, product.productId) } }
    }

    /** Reads the affirmations into [liveData]. */
    fun load(onError: (String) -> Any?) {
        viewModelScope.launch { ActionRunner(this@ManifestViewModel, onError).run() }
    }

    fun fetch(onError: (String) -> Any?) = load(onError)

    /** Reads the vision board rows into [visionItems]. */
    fun refresh(onError: (String) -> Any?) {
        // Tag 4 routes the rows into visionItems, and so into visions too.
        viewModelScope.launch { VisionBoardQuery(holder, GoalListCallback(this@ManifestViewModel, 4), onError, null).run() }
    }

    fun loadVisions(onError: (String) -> Any?) = refresh(onError)

    /** Reads the goals with their plans into [cards]. */
    fun loadCards(onError: (String) -> Any?) {
        viewModelScope.launch { PageLoader(this@ManifestViewModel, onError).run() }
    }

    /** Mode 1 adds an affirmation, 2 a vision board entry, 3 a video (title, code). */
    fun save(mode: Int, values: Map<String, *>, onSuccess: (String) -> Any?, onFailure: (String) -> Any?) {
        viewModelScope.launch { AffirmationSender(mode, values, this@ManifestViewModel, onSuccess, onFailure).run() }
    }

    fun addItem(mode: Int, values: Map<String, *>, onSuccess: (String) -> Any?, onFailure: (String) -> Any?) =
        save(mode, values, onSuccess, onFailure)

    /** Adds the goal with its plan, started today, and its affirmations. */
    fun submitGoal(goal: String, plan: String, affirmations: List<String?>, onSuccess: (String) -> Any?, onError: (String) -> Any?) {
        // The null continuation only fills the template instance. withContext calls invoke, and
        // create then builds a fresh copy bound to the real continuation.
        viewModelScope.launch { GoalInsert(holder, goal, plan, affirmations, onSuccess, onError, null).run() }
    }

    /** Renames the goal [oldGoal] to [goal] and sets its plan. */
    fun editGoal(oldGoal: String, goal: String, plan: String, onSuccess: (String) -> Any?, onError: (String) -> Any?) {
        // onSuccess and onError are called here on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            // goal is the row key, so every row whose goal equals oldGoal is renamed together.
            val sql = holder.dbHelper.writableDatabase.compileStatement("UPDATE profile_table SET goal=?, goal_plan=? WHERE goal=?")
            // The bind order follows the placeholders: the new goal, the plan, then oldGoal for
            // the WHERE clause.
            sql.bindAllArgsAsStrings(arrayOf(goal, plan, oldGoal))
            // executeUpdateDelete returns the number of changed rows. If no goal is named oldGoal,
            // that number is 0 and onError is called.
            if (sql.executeUpdateDelete() > 0) onSuccess(holder.application.getString(R.string.successfully_done))
            else onError(holder.application.getString(R.string.some_error_occurred_try_again))
        }
    }

    fun generateManifest(goal: String, plan: String, affirmations: List<String?>, onSuccess: (String) -> Any?, onError: (String) -> Any?) =
        submitGoal(goal, plan, affirmations, onSuccess, onError)

    /** Adds one vision board row, with no text, per saved image path. */
    fun fetchCheckListKotlin(paths: List<*>, resultCallback: (String) -> Any?, failureCallback: (String) -> Any?) {
        // Note the argument order at this call: failureCallback is passed before resultCallback.
        viewModelScope.launch { VisionBoardBatchInsert(holder, paths, failureCallback, resultCallback, null).run() }
    }

    /** Checks the purchase's signature, then acknowledges it; the callbacks run on the main thread. */
    fun verifyPurchase(purchase: Purchase, billingClient: BillingClient, onPurchaseVerified: (Boolean) -> Any?, onNavigateWithError: (String) -> Any?) {
        viewModelScope.launch { holder.verifyPurchase(purchase, billingClient, { onPurchaseVerified(it) }, { onNavigateWithError(it) }) }
    }

    fun handlePurchase(purchase: Purchase, billingClient: BillingClient, onPurchaseVerified: (Boolean) -> Any?, onNavigateWithError: (String) -> Any?) =
        verifyPurchase(purchase, billingClient, onPurchaseVerified, onNavigateWithError)
}

/** Runs a first-commit coroutine body (a Java SuspendLambda over CoroutineScope) on Dispatchers.IO. */
@Suppress("UNCHECKED_CAST")
internal suspend fun Function2<*, *, *>.run(): Any? =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, this as suspend CoroutineScope.() -> Any?)
