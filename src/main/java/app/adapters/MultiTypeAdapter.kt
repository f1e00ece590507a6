/*
 * Shows one of three row kinds and binds each element of items by casting it to the type its mode
 * expects: String, PracticeTime or Payroll. onCreateViewHolder and onBindViewHolder switch on the
 * same viewType field, so the holder bound is always the class created for that mode. host is
 * typed Any and is cast back where it is used. Offer mode reads it for inflation, Glide, dimension
 * lookups and the row touch handler. Element types are not checked when the adapter is built, so a
 * wrong element type only shows up as a ClassCastException when that row binds.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnBoardingController
import com.bumptech.glide.Glide
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.Payroll
import valrovel.com.mindset_achieveyourgoals.models.PracticeTime
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity

/**
 * The constructor chosen fixes viewType for the adapter's whole life: 0 onboarding strings, 1
 * practice times, 2 offers. Every row uses that one layout.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val viewType: Int
    /**
     * Star-projected so each mode can hold its own element type. Casting happens per row in
     * onBindViewHolder and bindPayrollItem.
     */
    var items: ArrayList<*>
    /**
     * Stays null in practice-time mode, whose constructor never sets it.
     */
    var host: Any? = null

    constructor(items: ArrayList<*>) {
        this.viewType = 1
        this.items = items
    }

    constructor(items: ArrayList<*>, host: OnBoardingController) {
        this.viewType = 0
        this.host = host
        this.items = items
    }

    /**
     * Offer mode needs host to stay a LifeTimeFreeOfferActivity, because onCreateViewHolder and
     * bindPayrollItem both cast it back to that class.
     */
    constructor(host: LifeTimeFreeOfferActivity, items: ArrayList<*>) {
        this.viewType = 2
        this.host = host
        this.items = items
    }

    /**
     * Every mode shows one row per element of items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class that onCreateViewHolder made for the same
        // mode, and the element to that mode's type.
        when (viewType) {
            0 -> {
                val holder = holder as AffirmationViewHolder
                val item = items[position] as String
                holder.textView.text = item
            }

            1 -> {
                val holder = holder as PracticeTimeHolder
                val item = items[position] as PracticeTime
                holder.timeText.text = item.time
                holder.titleText.text = item.timerLabel
            }

            else -> {
                // Offer rows also need host, so their binding is kept apart from the items-only
                // branches.
                bindPayrollItem(holder as PayrollHolder, position)
            }
        }
    }

    /**
     * The viewType argument is ignored; this.viewType from the constructor decides the holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                AffirmationViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.new_onboarding_affirmation_item, parent, false)
                )
            }

            1 -> {
                PracticeTimeHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.neft_practice_time_item, parent, false)
                )
            }

            else -> {
                // Offer rows inflate from the host activity, so host must be a
                // LifeTimeFreeOfferActivity in this mode.
                PayrollHolder(
                    LayoutInflater.from(this.host as LifeTimeFreeOfferActivity).inflate(R.layout.new_premium_offers_item, parent, false)
                )
            }
        }
    }

    /**
     * The price badge and banner size depend on the row's adapter position: row 0 has no badge and
     * the 100sdp banner, row 1 the 106sdp banner with no bottom margin, and later rows the 93sdp
     * banner with a 7sdp margin.
     */
    fun bindPayrollItem(holder: PayrollHolder, position: Int) {
        // Throws if offer mode was given elements that are not Payroll.
        val payroll = items[position] as Payroll
        val activity = host as LifeTimeFreeOfferActivity
        // Glide ties the banner load to the activity, so the request stops when the activity is
        // destroyed.
        Glide.with(activity).load(payroll.bannerImage).into(holder.icon)

        val priceView = holder.checkIcon
        // The badge's params are changed in place. Its parent must be a ConstraintLayout or this
        // cast throws.
        val layoutParams = priceView.layoutParams as ConstraintLayout.LayoutParams
        // Starts at the 100sdp size, which only row 0 keeps, because the other branches overwrite
        // it.
        var bannerWidth = activity.resources.getDimensionPixelSize(R.dimen._100sdp)
        val bannerWidthLarge = activity.resources.getDimensionPixelSize(R.dimen._106sdp)
        val bannerWidthCompact = activity.resources.getDimensionPixelSize(R.dimen._93sdp)

        // The first offer shows no price badge; the others use their own banner size
        when (holder.adapterPosition) {
            0 -> {
                // GONE rather than INVISIBLE, so the hidden badge takes up no space in row 0.
                priceView.visibility = View.GONE
            }

            1 -> {
                priceView.visibility = View.VISIBLE
                // Recycled holders keep their old margin, so every visible branch sets it
                // explicitly.
                layoutParams.bottomMargin = 0
                priceView.setImageResource(payroll.priceImage)
                bannerWidth = bannerWidthLarge
            }

            else -> {
                priceView.visibility = View.VISIBLE
                layoutParams.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen._7sdp)
                priceView.setImageResource(payroll.priceImage)
                bannerWidth = bannerWidthCompact
            }
        }

        val bannerLayoutParams = holder.icon.layoutParams
        // Width and height are the same value, so the banner stays square.
        bannerLayoutParams.width = bannerWidth
        bannerLayoutParams.height = bannerWidth
        // The params are assigned again to apply the margin change from the branch above.
        priceView.layoutParams = layoutParams
        // content1 to content3 fill the title, subtitle and detail texts in that order.
        holder.titleText.text = payroll.content1
        holder.subtitleText.text = payroll.content2
        holder.detailText.text = payroll.content3
        // Touching an offer row toggles the activity's autoScrolling flag through TouchHandler
        // kind 1.
        holder.itemView.setOnTouchListener(TouchHandler(1, this))
    }

    /**
     * This accepts only OnBoardingController; offer mode relies on the host set by its
     * constructor.
     */
    fun setHost(host: OnBoardingController) {
        // Replaces whatever host the constructor set. On an offer-mode adapter, the later
        // LifeTimeFreeOfferActivity casts would then throw.
        this.host = host
    }
}
