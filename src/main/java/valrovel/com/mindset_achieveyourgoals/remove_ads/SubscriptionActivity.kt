/*
 * Runs a paywall screen with three looping, auto-advancing carousels, a static benefit list, an
 * expandable feature list and buttons that buy a monthly or yearly subscription. onCreate builds
 * the views and, only for users without the remove-ads flag, gets a BillingManager whose callback
 * fills `details` with product details. A purchase click checks connectivity and sets
 * `selectedProductId`, then purchaseIfReady checks the product list and billing client before
 * launchPurchase starts the Play billing flow. Each close path, the back button included, goes
 * through closeOrReturnToMain, which depends on the `fromScreen` extra.
 */
package valrovel.com.mindset_achieveyourgoals.remove_ads

import app.adapters.GroupedListAdapter
import app.adapters.SubscriptionAdapter
import adapters.WhyPremiumAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.binding.ViewBindingFactory
import app.removeads.listeners.SubscriptionPriceCallback
import billing.BillingManager
import common.PageChangeCallback
import common.PageEvent
import app.onboarding3.ReminderHelper
import app.databinding.OnboardingBinding
import valrovel.com.mindset_achieveyourgoals.MainActivity
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency
import valrovel.com.mindset_achieveyourgoals.models.ExpandableListItem
import valrovel.com.mindset_achieveyourgoals.models.Lesson
import valrovel.com.mindset_achieveyourgoals.models.OnBoarding
import valrovel.com.mindset_achieveyourgoals.models.WhyPremium
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.PagerInfiniteScroll
import app.billing.ManifestViewModel

/**
 * Handles its own button and close-image clicks; its fields are shared by onCreate, onClick and
 * the auto-scroll coroutines.
 */
class SubscriptionActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Turning off clipping and keeping two pages alive on each side lets neighbouring pages show
     * beside the current one. The transformer moves each page by -offset × position, so a page at
     * position 1 shifts left by the two margin dimensions combined and peeks in at the edge.
     */
    fun configurePager(pager: ViewPager2) {
        pager.clipToPadding = false
        pager.clipChildren = false
        pager.offscreenPageLimit = 2
        pager.addItemDecoration(PageChangeCallback(this))
        val margin = pager.resources.getDimension(R.dimen.margin_sixteen)
        val offset = pager.resources.getDimension(R.dimen.margin_twenty_six) + margin
        pager.setPageTransformer { page, position ->
            page.translationX = -offset * position
        }
    }

    fun observePagerPosition(
        pager: ViewPager2,
        initialMode: Int,
        pageType: PageEvent
    ) {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // until then it wakes every 3 seconds.
        lifecycleScope.launch {
            // Advance the carousel while auto scrolling is enabled for its page type
            while (true) {
                delay(3000L)
                // Rereads the flag on each tick, so changing it stops or resumes advancing without
                // restarting the loop; any other page type never advances.
                val autoScroll = when (pageType) {
                    PageEvent.SUBSCRIPTION_ADS -> isAllAdsPage
                    PageEvent.WHY_PREMIUM -> isWhyPremiumPage
                    PageEvent.ONBOARDING_LESSON -> isLearnEssentialPage
                    else -> false
                }
                if (autoScroll) {
                    // initialMode is the padded item count, so the index wraps to 0; for 7 padded
                    // items, index 6 goes to (6+1) % 7 = 0.
                    pager.setCurrentItem((pager.currentItem + 1) % initialMode, true)
                }
            }
        }
    }

    lateinit var viewModel: ManifestViewModel
    /**
     * Built on first access, which happens in onCreate after the dark theme is applied, so the
     * inflated views use that theme.
     */
    val binding: OnboardingBinding by lazy { ViewBindingFactory(18, this).invoke() as OnboardingBinding }
    /**
     * Holds the real ad icons without the loop padding; it is cleared and refilled in onCreate.
     */
    val iconResIds: ArrayList<Int> = ArrayList()
    /**
     * These three flags are read by observePagerPosition on each tick; true means the matching
     * carousel keeps advancing.
     */
    var isAllAdsPage = true
    var isWhyPremiumPage = true
    var isLearnEssentialPage = true
    lateinit var billingManager: BillingManager
    /**
     * Mirrors the latest billingPrices emission; findPriceCurrency searches it.
     */
    val priceCurrencies: ArrayList<BillingPriceCurrency> = ArrayList()

    /**
     * Pairs titles with descriptions by index, so the descriptions array must be at least as long
     * as the titles array, or the lookup throws. Each call builds a new list.
     */
    fun getWhyPremiumItems(): ArrayList<WhyPremium> {
        val titles = resources.getStringArray(R.array.premium_titles)
        val descriptions = resources.getStringArray(R.array.premium_descriptions)
        val items =
            ArrayList(titles.mapIndexed { index, title -> WhyPremium(title, descriptions[index]) })
        return items
    }

    /**
     * Starts empty and is replaced by the BillingManager callback set in onCreate.
     */
    var details: List<ProductDetails>? = emptyList()
    fun launchPurchase() {

        // An empty or null list skips straight to the "No subscription item found" toast.
        if (details?.isNotEmpty() == true) {


            // single throws unless exactly one entry has the selected product id and the SUBS
            // type, so a missing or duplicated product ends here with an exception.
            val productDetails = details?.single {
                it.productId == billingManager.selectedProductId && it.productType == BillingClient.ProductType.SUBS
            }
            if (productDetails != null) {


                val offers = productDetails.subscriptionOfferDetails
                if (offers.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        "No available offers for this product",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Always takes the first offer in the order the product details list them.
                var offerToken: String = offers.get(0).offerToken

                val productDetailsParams = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
                // The flow carries exactly one product, the selected subscription.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ArrayList(productDetailsParams))
                    .build()

                // purchaseIfReady has already checked billingClient for null before calling here;
                // the returned BillingResult is not checked.
                billingManager.billingClient!!.launchBillingFlow(this, billingFlowParams)
            }

        } else {
            Toast.makeText(
                this,
                "No subscription item found",
                Toast.LENGTH_SHORT
            ).show()
        }


    }




    /**
     * Set from the "fromScreen" intent extra in onCreate; true means closing only finishes this
     * activity.
     */
    var fromScreen = false
    /**
     * The null checks come before isReady so the !! below cannot meet null; an empty but non-null
     * details list passes and is reported by launchPurchase.
     */
    fun purchaseIfReady() {

        if (details == null || billingManager.billingClient == null) {
            Toast.makeText(
                this,
                "Either Product or Billing Client is null",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (billingManager.billingClient!!.isReady) {
            launchPurchase()
        } else {
            Toast.makeText(this, "Billing client is not ready", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * When not opened from another screen, CLEAR_TOP with SINGLE_TOP reuses a running MainActivity
     * and clears the activities above it, and this activity then finishes.
     */
    fun closeOrReturnToMain() {
        if (fromScreen) {
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs before binding is first touched, because touching the lazy binding
        // inflates the views.
        if (ReminderHelper.isDarkMode(this)){
            setTheme(R.style.Theme_DarkMode)
        }
        val window: Window = this.window
        ReminderHelper.setupEdgeToEdge(this,window ,binding.root)
        setContentView(binding.root)

        // Opening the paywall marks onboarding as complete if it was not already.
        if (!ReminderHelper.isOnboardComplete(this)) {
            ReminderHelper.markOnboardingComplete(this)
        }
        // Check for pro user
        if (ReminderHelper.isProUser(this)) {
            // Pro users are sent to the remove-ads screen, and the early return skips all setup,
            // billing included, so billingManager stays uninitialized.
            ReminderHelper.openRemoveAdsScreen(this)
            return
        }

        binding.image.setOnClickListener(this)
        fromScreen = intent.getBooleanExtra("fromScreen", false)
        // Only the presence of this extra matters; its value is never read.
        if (intent.hasExtra("showProgressBar")) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("ONBOARIDNG_LONG_PAYWALL_NEW", null)
            val onboardingData = ReminderHelper.getOnboardingData(this)


            // Parses the stored JSON, takes goalArea through ifEmptyOrNull and keeps its second
            // space-separated word: "Improve Health Now" gives "Health". Bad JSON or a one-word
            // value throws, and the catch falls back to "Biggest", as does empty data.
            val goal = if(!onboardingData.isNullOrEmpty()){
                try{val onboardingObject =
                    Gson().fromJson(onboardingData, OnBoarding::class.java)
                    with(ReminderHelper) { onboardingObject.goalArea.ifEmptyOrNull() }.split(" ").get(1)
                } catch (e: Exception){
                    "Biggest"
                }
            } else {"Biggest"}
            binding.categoryHeader.text = getString(R.string.billing_subtitle2,goal )
        }
        else{
            binding.categoryHeader.text = getString(R.string.billing_subtitle2,"Biggest" )
        }

        ReminderHelper.linkifyText(
            binding.categoryHeader,
            getString(R.string.by_clicking_you_agree),
            {},
            R.color.white,
            true,
            false
        )
        ReminderHelper.linkifyText(
            binding.actionPrimary,
            getString(R.string.become_super),
            {},
            R.color.yellow,
            true,
            false
        )

        viewModel = ViewModelProvider(this)[ManifestViewModel::class.java]
        // Each emission replaces the whole list, so prices from older emissions never pile up.
        viewModel.billingPrices.observe(this) { prices ->
            priceCurrencies.clear()
            priceCurrencies.addAll(prices)
        }

// Icons for the ads carousel
        iconResIds.clear()
        iconResIds.add(R.drawable.shape_five_step)
        iconResIds.add(R.drawable.shape_second_step)
        iconResIds.add(R.drawable.shape_third_step)
        iconResIds.add(R.drawable.shape_fourth_step)
        iconResIds.add(R.drawable.shape_first_step)
// Wrap the list with its last and first item for endless scrolling
        val iconLoop = ArrayList(arrayListOf(iconResIds.last()) + iconResIds + listOf(iconResIds.first()))
// Create adapter
        val adapter = SubscriptionAdapter(this, iconLoop, 2)


// Setup ViewPager2
        val viewPager: ViewPager2 = binding.pager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter
        // itemCount + 2 equals the padded size of 7 that PagerInfiniteScroll is given.
        val itemCount = iconResIds.size
        // Set after the adapter so the pager opens on the first real item, not the padding copy.
        viewPager.currentItem = 1
        viewPager.registerOnPageChangeCallback(PagerInfiniteScroll(viewPager, itemCount + 2, false, this))
        configurePager(viewPager)
        // adapter.items.size, 7 here, is the modulus the auto-scroll loop wraps on.
        observePagerPosition(viewPager, adapter.items.size, PageEvent.SUBSCRIPTION_ADS)

// Setup RecyclerView
        val traitTitles = resources.getStringArray(R.array.trait_titles)
        val traitDescriptions = resources.getStringArray(R.array.trait_descriptions)
        binding.content.adapter = WhyPremiumAdapter().apply {
            this.items = ArrayList(traitTitles.mapIndexed { index, title -> WhyPremium(title, traitDescriptions[index]) })
        }

        // getWhyPremiumItems returns the same content on every call, so the padding copies match
        // the real first and last items.
        val whyPremiumLoop =
            arrayListOf(getWhyPremiumItems().last()) + getWhyPremiumItems() + listOf(getWhyPremiumItems().first())
        val adapter2 = SubscriptionAdapter(this, ArrayList(whyPremiumLoop), 1)
        binding.thirdPager.adapter = adapter2
        val viewPager2: ViewPager2 = binding.thirdPager
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = adapter2
        viewPager2.currentItem = 1
        val itemCount2 = getWhyPremiumItems().size
        // This carousel alone passes true to PagerInfiniteScroll; the other two pass false.
        viewPager2.registerOnPageChangeCallback(PagerInfiniteScroll(viewPager2, itemCount2 + 2, true, this))
        configurePager(viewPager2)
        observePagerPosition(viewPager2, adapter2.items.size, PageEvent.WHY_PREMIUM)


        // Dot indicator
        binding.indicator.createIndicators(whyPremiumLoop.size - 2, 0)

        val lessons = arrayListOf(
            Lesson(
                image = R.drawable.onboarding_lesson_one,
                subtitle = getString(R.string.line_lesson_one)
            ), Lesson(
                image = R.drawable.onboarding_lesson_two,
                subtitle = getString(R.string.line_lesson_two)
            ), Lesson(
                image = R.drawable.onboarding_lesson_three,
                subtitle = getString(R.string.line_lesson_three)
            ), Lesson(
                image = R.drawable.onboarding_lesson_four,
                subtitle = getString(R.string.line_lesson_four)
            ), Lesson(
                image = R.drawable.onboarding_lesson_five,
                subtitle = getString(R.string.line_lesson_five)
            ), Lesson(
                image = R.drawable.onboarding_lesson_six,
                subtitle = getString(R.string.line_lesson_six)
            ), Lesson(
                image = R.drawable.business, subtitle = getString(R.string.line_lesson_seven)
            )
        )

        // Seven lessons become nine padded items, with the same padding rule as the icon carousel.
        val sampleList = ArrayList(
            arrayListOf(lessons.last()) + lessons + listOf(lessons.first())
        )
        val adapter3 = SubscriptionAdapter(this, sampleList, 0)

        val viewPager3: ViewPager2 = binding.secondPager
        viewPager3.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager3.adapter = adapter3
        viewPager3.currentItem = 1
        val itemCount3 = lessons.size
        viewPager3.registerOnPageChangeCallback(PagerInfiniteScroll(viewPager3, itemCount3 + 2, false, this))
        configurePager(viewPager3)
        observePagerPosition(viewPager3, adapter3.items.size, PageEvent.ONBOARDING_LESSON)

// Group data
        val data = listOf(
            ExpandableListItem(
                getString(R.string.lifeception),
                listOf(getString(R.string.lifeception_hint))
            ),
            ExpandableListItem(
                getString(R.string.mindset_lab),
                listOf(getString(R.string.mindset_lab_hint))
            ),
            ExpandableListItem(
                getString(R.string.life_cocktail),
                listOf(getString(R.string.life_cocktail_hint))
            ),
            ExpandableListItem(
                getString(R.string.dream_board),
                listOf(getString(R.string.dream_board_hint))
            ),
            ExpandableListItem(
                getString(R.string.property_match),
                listOf(getString(R.string.property_match_hint))
            )
        )
        // Uses each group item as a map key, so the lookups rest on ExpandableListItem's equals
        // and hashCode.
        val childData = hashMapOf(
            data[0] to data[0].children,
            data[1] to data[1].children,
            data[2] to data[2].children,
            data[3] to data[3].children,
            data[4] to data[4].children
        )
        // The children are copied into MutableList<Any?> and a HashMap, which is the form
        // GroupedListAdapter takes.
        val adapterExpandable = GroupedListAdapter(this, data.toMutableList(), HashMap(childData.mapValues { it.value.toMutableList<Any?>() }))
        binding.articles.apply {
            setAdapter(adapterExpandable)
            // The first group opens expanded.
            expandGroup(0)
        }

        // Billing setup for free users
        if (!getSharedPreferences(
                getString(R.string.preference_file_name),
                MODE_PRIVATE
            ).getBoolean(getString(R.string.preference_file_name), false)
        ) {
            // The lambda stores every product details list the manager delivers into `details`,
            // which the purchase methods read.
            billingManager =
                BillingManager.getInstance(application) { productDetails -> details = productDetails }
            // Both callbacks are in place before startConnection is called.
            billingManager.detailsCallback = SubscriptionPriceCallback(this, 0)::invoke
            billingManager.startConnection()
        }

    }

    /**
     * Returns null when no entry, or more than one entry, has the id.
     */
    fun findPriceCurrency(productId: String): BillingPriceCurrency? =
        priceCurrencies.singleOrNull {
            it.productId == productId
        }
    override fun onClick(v: View) {
        when (v) {
            // Both buttons buy the monthly plan; the yearly pair below repeats the same checks.
            binding.secondButton, binding.button -> {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val network: Network? = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                // Counts as online only when the active network has a Wi-Fi, cellular or Ethernet
                // transport; any other transport counts as offline.
                val isOnline = network != null && capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )

                if (!isOnline) {
                    val message = getString(R.string.no_internet_connection)
                    // Falls back to the billing-unavailable text if the no-connection string is
                    // empty.
                    if (message.isEmpty()) {
                        Toast.makeText(this, getString(R.string.billing_unavailable), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                // This id must match exactly one SUBS entry in `details`, or single in
                // launchPurchase throws.
                val selectedProductId = "manifest_monthly_auto_renew"

                billingManager.selectedProductId = selectedProductId
                purchaseIfReady()
            }

            // The yearly buttons run the same connectivity check and then select the yearly
            // product.
            binding.thirdButton, binding.fourthButton -> {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val network: Network? = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                val isOnline = network != null && capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                if (!isOnline) {
                    val message = getString(R.string.no_internet_connection)
                    if (message.isEmpty()) {
                        Toast.makeText(this, getString(R.string.billing_unavailable), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                val selectedProductId = "manifest_yearly_auto_renew"
                billingManager.selectedProductId = selectedProductId
                purchaseIfReady()
            }
            binding.image -> {
                // Check if user is eligible for the offer and hasn't completed it
                val isRemoveAds = getSharedPreferences(getString(R.string.preference_file_name), MODE_PRIVATE)
                    .getBoolean(getString(R.string.preference_file_name), false)
                // Eligibility reads one flag from the app preference file and two from a separate
                // "manifest_shared_preference" store.
                val isSubscriptionPro = getSharedPreferences("manifest_shared_preference", MODE_PRIVATE)
                    .getBoolean("is_subscription_pro_user", false)
                val isOfferComplete = getSharedPreferences("manifest_shared_preference", MODE_PRIVATE)
                    .getBoolean("is_offer_complete", false)

                // The offer opens only when all three flags are false; this activity stays in the
                // back stack below it.
                if (!isRemoveAds && !isSubscriptionPro && !isOfferComplete) {
                    // Show the LifeTimeFreeOfferActivity
                    startActivity(Intent(this, LifeTimeFreeOfferActivity::class.java).putExtra("fromSubscription", true))
                } else {
                    // Not eligible for the offer, close the screen
                    closeOrReturnToMain()
                }
            }

        }
    }

    companion object {
        const val KEY_INITIAL_MODE = 0
        @JvmField var initToken = 0

    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because pro users and remove-ads users never set billingManager.
        if(::billingManager.isInitialized){
            billingManager.endConnection()
        }

    }


    override fun onBackPressed() {
        // Back is routed through the same close logic, and super.onBackPressed is never called.
        closeOrReturnToMain()
    }

    /**
     * An empty message is replaced by the billing-unavailable text before the screen closes.
     */
    fun showMessageAndClose(message: String) {
        if (message.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.billing_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        closeOrReturnToMain()
    }

}
