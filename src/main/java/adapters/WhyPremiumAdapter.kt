/*
 * Binds each row by position from items and keeps no other state. items is a plain var whose
 * setter notifies nothing, so after replacing or filling it the caller must tell the adapter that
 * the data changed.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.WhyPremium

/** The subscription screen's list of premium traits: a title and its description per row. */
class WhyPremiumAdapter : RecyclerView.Adapter<WhyPremiumAdapter.Holder>() {
    var items: ArrayList<WhyPremium> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // Both casts need these ids to be TextViews in item_why_premium, or building the holder
        // throws.
        val title = view.findViewById<View>(R.id.why_premium_title) as TextView
        val subtitle = view.findViewById<View>(R.id.why_premium_subtitle) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_why_premium, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position].title
        holder.subtitle.text = items[position].subTitle
    }

    override fun getItemCount() = items.size
}
