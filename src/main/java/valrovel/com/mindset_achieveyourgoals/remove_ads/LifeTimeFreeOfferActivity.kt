/*
 * Shows a discounted lifetime ad-free offer: pro users are sent straight on, and everyone else
 * gets a carousel of four feature cards driven by a periodic timer task, plus a buy button that
 * appears only once product details arrive. Product details flow from ManifestViewModel's LiveData
 * into a price list used for the button label, and each billing-result update triggers a fresh
 * product query through BillingManager. A purchase runs only after a network transport check; it
 * then picks the INAPP product whose id matches billingManager.productId and launches Google
 * Play's billing flow. The close image opens a confirmation dialog that leads to
 * ReminderTimeActivity, while back either finishes or restarts MainActivity.
 */
package valrovel.com.mindset_achieveyourgoals.remove_ads

import app.adapters.MultiTypeAdapter
import app.adapters.PayrollHolder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import app.databinding.ShimmerBinding

import java.util.Timer

import valrovel.com.mindset_achieveyourgoals.MainActivity
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency
import valrovel.com.mindset_achieveyourgoals.models.Payroll


import timber.log.Timber

import app.removeads.listeners.LayoutBackgroundTarget
import app.removeads.listeners.OfferTimerTask

import app.binding.ViewBindingFactory
import app.onboarding3.ReminderHelper.getDisplayName
import app.onboarding3.ReminderHelper.isDarkMode as isDarkModeEnabled
import app.onboarding3.ReminderHelper.isProUser
import app.onboarding3.ReminderHelper.linkifyText
import app.onboarding3.ReminderHelper.openRemoveAdsScreen
import app.onboarding3.ReminderHelper.setupEdgeToEdge
import billing.BillingManager

import app.billing.ManifestViewModel

/**
 * Also acts as the click listener for both the buy button and the close image, and onClick tells
 * them apart by view identity.
 */
class LifeTimeFreeOfferActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Read from the fromScreen extra; when true, leaving simply finishes instead of restarting
     * MainActivity.
     */
    private var isFromScreen: Boolean = false
    private var isFromSubscription: Boolean = false
    private var currentPage = 0
    /**
     * Created in onCreate only for non-pro users and cancelled in onDestroy, so it stays null on
     * the pro path.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Assigned at the end of the non-pro branch of onCreate; pro users never get one, which is why
     * onDestroy checks isInitialized.
     */
    private lateinit var billingManager: BillingManager
    /**
     * Holds the offer's start time in epoch milliseconds, read from or first saved to preferences
     * when product details arrive; nothing in this class sets it on clicks.
     */
    private var lastClickTime = 0L
    private val payrolls = ArrayList<Payroll>()
    val mainHandler = Handler(Looper.getMainLooper())
    var isAutoScrolling = true
    /**
     * One entry per product that has a one-time purchase offer, rebuilt each time product details
     * arrive.
     */
    private val priceCurrencies = ArrayList<BillingPriceCurrency>()
    /**
     * Starts as an empty list rather than null, so launchPurchase reports no item until details
     * are loaded.
     */
    private var productDetailsList: List<ProductDetails>? = emptyList()
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first access, which is the setupEdgeToEdge call in onCreate, before setContentView
     * uses the same root.
     */
    private val binding: ShimmerBinding by lazy { ViewBindingFactory(17, this).invoke() as ShimmerBinding }

    /**
     * Re-queries product details; it is run from the billing-result observer.
     */
    val billingUpdateCallback = Runnable {
        billingManager.queryProductDetails()
    }

    lateinit var manifestViewModel: ManifestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so the inflated views use it.
        if (isDarkModeEnabled(this)) {
            setTheme(R.style.Custom_splashTheme)
        }
        // Top inset padding applies only in light mode; the bottom inset is never applied here.
        setupEdgeToEdge(
            this, window,
            binding.root,
            applyTopInset = !isDarkModeEnabled(this),
            applyBottomInset = false
        )

        setContentView(binding.root)

        // Pro users are handed off immediately, skipping the timer, billing and observers, so
        // those fields stay uninitialized.
        if (isProUser(this)) {
            openRemoveAdsScreen(this)
        } else {
            binding.image.setOnClickListener(this)

            // Marks onboarding complete the first time this screen is reached; later visits leave
            // the flag as it is.
            val defaults: SharedPreferences =
                this.getSharedPreferences("is_user_onboard_complete", MODE_PRIVATE)
            if (!defaults.getBoolean("is_user_onboard_complete", false)) {
                val sharedPreferences: SharedPreferences =
                    this.getSharedPreferences("is_user_onboard_complete", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("is_user_onboard_complete", true)
                editor.apply()
            }

            val darkModePreferences: SharedPreferences = this.getSharedPreferences("dark_mode", MODE_PRIVATE)
            // An unset dark_mode preference defaults to true, so new installs get the striped
            // background.
            if (darkModePreferences.getBoolean("dark_mode", true)) {
                loadBackground(binding.topContainer, R.drawable.bg_striped)
            } else {
                loadBackground(binding.topContainer, R.drawable.bg_light)
            }

            isFromScreen = intent.getBooleanExtra("fromScreen", false)
            isFromSubscription = intent.getBooleanExtra("fromSubscription", false)

            // Logs one analytics event each time this screen is created for a non-pro user.
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("disounted_paywall", null)

            manifestViewModel = ViewModelProvider(this)[ManifestViewModel::class.java]

            // LiveData delivers only while the activity is at least started, which is after
            // onCreate has assigned billingManager, so the callback never sees it uninitialized.
            manifestViewModel.billingResultLiveData.observe(this) {
                billingUpdateCallback.run()
            }

            // Null or empty lists are ignored, so the button stays hidden and the shimmer keeps
            // running until a real list arrives.
            manifestViewModel.productDetailsLiveData.observe(this) { productDetails ->
                if (!productDetails.isNullOrEmpty()) {
                    productDetailsList = productDetails
                    priceCurrencies.clear()
                    for (product in productDetails) {
                        // Products without a one-time offer, such as subscriptions, are skipped.
                        val offer = product.oneTimePurchaseOfferDetails ?: continue
                        // Micros become units by dividing by one million, e.g. 4990000 becomes
                        // 4.99.
                        priceCurrencies.add(BillingPriceCurrency(offer.priceAmountMicros / 1000000.0, offer.priceCurrencyCode, offer.formattedPrice, product.productId))
                    }
                    // The click listener is attached only here, so the button cannot start a
                    // purchase before prices exist.
                    binding.button.setOnClickListener(this)
                    // If manifest_ad_free is missing or listed twice, singleOrNull gives null and
                    // the label keeps its layout text.
                    findPriceCurrencyByProductId("manifest_ad_free")?.let { binding.button.text = getString(R.string.offer_lifetime_price, it.priceText) }
                    binding.shimmer.stopShimmer()
                    binding.button.visibility = View.VISIBLE
                    // The offer's 9 minutes count from the first time it is shown with its product.
                    val offerPreferences = getSharedPreferences("manifest_shared_preference", MODE_PRIVATE)
                    lastClickTime = offerPreferences.getLong("start_offer_time", 0L)
                    // Zero means no start time was saved yet, so the first arrival records the
                    // current time; later arrivals and later launches reuse the saved value.
                    if (lastClickTime == 0L) {
                        lastClickTime = System.currentTimeMillis()
                        offerPreferences.edit().putLong("start_offer_time", lastClickTime).apply()
                    }
                }
            }

            // Builds the four pager cards in display order; each one pairs two raw resources with
            // three strings.
            payrolls.clear()
            payrolls.add(
                Payroll(
                    R.raw.screen,
                    INITIAL_INDEX,
                    getString(R.string.par_ultra_speed),
                    getString(R.string.par_ultra_speed_des),
                    getString(R.string.par_instant_results)
                )
            )

            payrolls.add(
                Payroll(
                    R.raw.build,
                    R.raw.screen1,
                    getString(R.string.par_you_tube_studio),
                    getString(R.string.par_you_tube_studio_des),
                    getString(R.string.par_effective_brain_training)
                )
            )

            payrolls.add(
                Payroll(
                    R.raw.light_bulb,
                    R.raw.build1,
                    getString(R.string.par_keyword_tool),
                    getString(R.string.par_keyword_tool_des),
                    getString(R.string.par_keyword_tool_results)
                )
            )

            payrolls.add(
                Payroll(
                    R.raw.screen_record,
                    R.raw.light_bulb1,
                    getString(R.string.par_all_social_media),
                    getString(R.string.par_all_social_media_des),
                    getString(R.string.par_all_social_media_results)
                )
            )

            // The adapter receives the activity as its host, which adaptPagerHeight casts back to
            // Context for inflating.
            val adapter = MultiTypeAdapter(this, payrolls)
            binding.pager.adapter = adapter
            // Keeps currentPage equal to the page shown, whether the user swiped or the pager was
            // moved in code.
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
            Timber.e("Starting auto-scroll")
            // Timer runs OfferTimerTask on its own background thread, first after 100 ms and then
            // every 7 seconds, until onDestroy cancels it.
            autoScrollTimer = Timer()
            autoScrollTimer?.schedule(
                OfferTimerTask(this),
                100,
                7000
            )

            // Runs right after the adapter is set, so only pager children that already exist get
            // the new height.
            adaptPagerHeight(binding.pager, adapter)

            // Connects only after the observers and UI are set up, and only for non-pro users.
            billingManager = BillingManager.getInstance(application) {}
            billingManager.connect()
        }
    }

    /**
     * Does not call super, so the default finish is replaced by exitToMain's choice.
     */
    override fun onBackPressed() {
        exitToMain()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.button -> {
                // A purchase needs an active network with Wi-Fi, cellular or Ethernet transport;
                // anything else shows the no-internet message.
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {

                        // Must be set before launchPurchase, which selects the product by this id.
                        billingManager.productId = "manifest_ad_free"

                        // productDetailsList starts as an empty list, so this check passes before
                        // loading; launchPurchase then reports that no item was found.
                        if (productDetailsList != null && billingManager.billingClient != null) {
                            // A client that exists but is not ready, such as one still connecting,
                            // only gets a toast.
                            if (billingManager.billingClient?.isReady == true) {
                                launchPurchase()
                            } else {
                                Toast.makeText(this, "Billing client is not ready", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, "Either Product or Billing Client is null", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val message = getString(R.string.error_no_internet_message)
                        // An empty localized message falls back to the generic error text.
                        if (message.isEmpty()) {
                            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    val message = getString(R.string.error_no_internet_message)
                    if (message.isEmpty()) {
                        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            binding.image -> {
                // Inflated with no parent because the Dialog supplies its own window.
                @SuppressLint("InflateParams")
                val customAlertDialogView: View =
                    LayoutInflater.from(this).inflate(R.layout.dia_confirm_alert, null, false)
                // Each lookup uses !!, so the layout must contain all five ids or this throws.
                val buttonCancel: Button = customAlertDialogView.findViewById(R.id.button_cancel)!!
                val buttonCancel2: TextView = customAlertDialogView.findViewById(R.id.button_cancel2)!!
                val descriptionTextView: TextView =
                    customAlertDialogView.findViewById(R.id.descriptionTextView)!!
                val titleTextView: TextView = customAlertDialogView.findViewById(R.id.titleTextView)!!
                val closeImageView: ImageView = customAlertDialogView.findViewById(R.id.closeDialog)!!

                val customAlertDialog = Dialog(this)
                customAlertDialog.setContentView(customAlertDialogView)
                // A transparent window background lets the layout's own shape show, and the
                // dialog's width matches the screen.
                customAlertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                customAlertDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                // The title is formatted with the user's display name.
                titleTextView.text = getString(R.string.save_your_remimder, getDisplayName(this))
                val fullMessage = getString(R.string.click_here)
                linkifyText(
                    textView = descriptionTextView,
                    targetText = fullMessage,
                    onClick = {},
                    nameTextColorId = R.color.light_green,
                    changeUnderlineColor = true,
                    makeTextBold = false
                )

                closeImageView.setOnClickListener {
                    customAlertDialog.dismiss()
                }

                // Both cancel controls finish this screen and open ReminderTimeActivity; only the
                // close icon keeps the user here.
                buttonCancel.setOnClickListener {
                    customAlertDialog.dismiss()
                    finish()
                    startActivity(Intent(this@LifeTimeFreeOfferActivity, ReminderTimeActivity::class.java))
                }

                buttonCancel2.setOnClickListener {
                    customAlertDialog.dismiss()
                    finish()
                    startActivity(Intent(this@LifeTimeFreeOfferActivity, ReminderTimeActivity::class.java))
                }

                // Touches outside are ignored, though by default the Dialog can still be cancelled
                // with back.
                customAlertDialog.setCanceledOnTouchOutside(false)
                customAlertDialog.show()
            }
        }
    }

    /**
     * Picks the one INAPP product whose id equals billingManager.productId and launches Google
     * Play's billing flow for it.
     */
    private fun launchPurchase() {
        if (!productDetailsList.isNullOrEmpty()) {
            // single requires exactly one match; none or several make it throw rather than return
            // null.
            val productDetails = productDetailsList?.single {
                it.productId == billingManager.productId && it.productType == BillingClient.ProductType.INAPP
            }

            productDetails?.let {
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                // The caller has already checked that the client is non-null and ready before this
                // is reached.
                billingManager.billingClient!!.launchBillingFlow(this, billingFlowParams)
            }
        } else {
            Toast.makeText(this, "No item found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun findPriceCurrencyByProductId(productId: String): BillingPriceCurrency? {
        // Returns null when no entry, or more than one entry, has this id.
        return priceCurrencies.singleOrNull { it.productId == productId }
    }

    private fun exitToMain() {
        // fromScreen callers return to the previous screen; otherwise MainActivity starts as the
        // root of a fresh task, which also removes this activity.
        if (isFromScreen) {
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Shows the given message, or the generic error when it is empty, then leaves the same way
     * back does.
     */
    fun showMessageAndExit(message: String) {
        if (message.isEmpty()) {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        exitToMain()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops future runs of OfferTimerTask, but a run already in progress may still
        // finish.
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        // A null token removes every pending callback and message on uiHandler.
        uiHandler.removeCallbacksAndMessages(null)
        // Guards the pro path, where billingManager is never assigned.
        if (::billingManager.isInitialized) {
            billingManager.disconnect()
        }
    }

    companion object {
        @JvmField var initToken = 0
        const val INITIAL_INDEX = 0

        /**
         * Glide decodes the drawable as a bitmap and hands it to LayoutBackgroundTarget for this
         * layout; the request follows the lifecycle of the layout's context.
         */
        private fun loadBackground(layout: ConstraintLayout, drawableRes: Int) {
            Glide.with(layout.context)
                .asBitmap()
                .load(drawableRes)
                .into(LayoutBackgroundTarget(layout))
        }

        // Gives every pager page the height of the tallest measured payroll item.
        private fun adaptPagerHeight(pager: ViewPager2, adapter: MultiTypeAdapter) {
            var maxHeight = 0

            // Each item is inflated and bound off-screen with no parent, only so that it can be
            // measured.
            for (i in adapter.items.indices) {
                val holder = LayoutInflater.from(adapter.host as Context).inflate(
                    R.layout.view_holder_payroll, null
                )

                adapter.bindPayrollItem(PayrollHolder(holder), i)

                // UNSPECIFIED in both directions lets the view take its natural size, e.g. heights
                // of 300, 420, 380 and 410 give maxHeight 420.
                holder.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val measuredHeight = holder.measuredHeight
                if (maxHeight < measuredHeight) {
                    maxHeight = measuredHeight
                }
            }

            // Children missing at call time are skipped and keep their own height.
            for (i in adapter.items.indices) {
                val child = pager.getChildAt(i)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    layoutParams.height = maxHeight
                    child.layoutParams = layoutParams
                }
            }
        }
    }
}
