/*
 * One RecyclerView adapter serves three list shapes, picked by the constructor and kept in mode: 0
 * shows vision cards with text and a file-loaded image, 1 shows lesson cards whose margins, badge
 * and single visible button depend on position and flag, and 2 shows onboarding vision items in
 * which an item with viewType 1 acts as an empty divider row. Mode drives both onCreateViewHolder
 * and onBindViewHolder, so the list must hold the matching model type or the casts throw. In mode
 * 2, selectItem moves a tapped item above the divider and creates the divider when there is none,
 * while getSelectedItems collects the items marked selected.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TransportEventBuilder
import app.onboarding2.ItemsCallbackSimple
import app.adapters.LessonActionViewHolder
import app.adapters.LessonClickListener
import app.adapters.VisionBoardViewHolder
import app.adapters.EmptyViewHolder
import timber.log.Timber

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import java.io.File

import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.Lesson
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingVisionBoard
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity

class OnBoardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped so it can hold a VisionCardListener, a LessonClickListener or an
     * ItemsCallbackSimple, whichever the constructor or setListener supplied; the mode 2
     * constructor leaves it null.
     */
    var listener: Any? = null
    /**
     * The same list object the caller passed in; selectItem reorders it in place, so the caller
     * sees the new order too.
     */
    private var items: ArrayList<Any>
    val context: Context
    /**
     * 0, 1 or 2, fixed by the constructor used and never changed afterwards.
     */
    private val mode: Int

    constructor(context: Context, items: ArrayList<Any>, listener: VisionCardListener) {
        this.listener = listener
        this.items = items
        this.context = context
        this.mode = 0
    }

    constructor(context: Context, items: ArrayList<Any>, listener: LessonClickListener) {
        this.listener = listener
        this.items = items
        this.context = context
        this.mode = 1
    }

    /**
     * The cast reuses the caller's list instance instead of copying it, so later changes made
     * through either reference are shared.
     */
    constructor(context: OnBoardingActivity, items: ArrayList<out Any>) {
        @Suppress("UNCHECKED_CAST")
        this.items = items as ArrayList<Any>
        this.context = context
        this.mode = 2
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Only mode 2 tells rows apart: an item whose viewType is 1 maps to type 1 (the divider) and
     * any other value maps to 0, while the other modes fall back to the base class's single type.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.mode != 2) {
            return super.getItemViewType(position)
        } else {
            return if ((this.items[position] as OnBoardingVisionBoard).viewType != 1) 0 else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (this.mode) {
            0 -> {
                val visionCard = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_vision_card, parent, false)
                // The text and image views are looked up once when the holder is created, so
                // binding only has to fill in their content.
                val itemViewHolder = ItemViewHolder(visionCard)
                itemViewHolder.textView = visionCard.findViewById<TextView>(R.id.visionText)
                itemViewHolder.imageView = visionCard.findViewById<ImageView>(R.id.button)
                holder = itemViewHolder
            }
            1 -> {
                var binding = LessonActionViewHolder(this,
                        TransportEventBuilder.bindLesson(LayoutInflater.from(parent.context).inflate(R.layout.item_lesson, parent, false)))
                holder = binding
            }
            else -> {
                // In mode 2 the viewType from getItemViewType chooses between the empty divider
                // layout and the vision item layout.
                val holder1: VisionBoardViewHolder
                if (viewType == 1) {
                    val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.item_vision_empty, parent, false)
                    holder = EmptyViewHolder(emptyView)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_vision, parent, false)
                    holder1 = VisionBoardViewHolder(this, view)
                    holder = holder1
                }
            }
        }
        return holder
    }

    /**
     * Scans from index 1 for the first divider and returns -1 if there is none, so index 0 is
     * never reported; for [H, A, divider, B] it returns 2. Every item is cast, so this only works
     * in mode 2.
     */
    fun indexOfVisionBoard(): Int {
        for (index in 1 until this.items.size) {
            if ((this.items[index] as OnBoardingVisionBoard).viewType == 1) {
                return index
            }
        }

        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                val itemHolder = holder as ItemViewHolder
                // Mode 0 items must be VisionCard; visionImageId is used as a local file path,
                // which Glide loads as a Drawable.
                val card = this.items.get(position) as VisionCard
                val text = card.visionText
                val imageId = card.visionImageId

                val finalUri = imageId

                Timber.d("finalUri sss : $finalUri")
                itemHolder.textView!!.text = text
                Glide.with(context).`as`(Drawable::class.java)
                    .load(File(imageId)).into(itemHolder.imageView!!)

                // The listener keeps the position this row had when it was bound.
                itemHolder.itemView.setOnClickListener(PositionClickListener(this, position, 1))

            }
            1 -> {
                val itemHolder = holder as LessonActionViewHolder
                val lesson = getItems()[position] as Lesson

                // firstColor marks the beginner and intermediate badges and secondColor marks the
                // advanced one.
                val firstColor = context.getColor(2131100470)
                val secondColor = context.getColor(2131100489)
                val margins = itemHolder.binding.cardView.layoutParams  as ViewGroup.MarginLayoutParams
                // marginBottom8 and marginBottom both hold 16dp and marginTop4 holds 8dp, each
                // converted to pixels for the screen density; at density 2.0, 16dp becomes 32 px.
                val marginBottom8 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, itemHolder.itemView.resources.displayMetrics).toInt()
                val marginTop4 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemHolder.itemView.resources.displayMetrics).toInt()
                val marginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, itemHolder.itemView.resources.displayMetrics).toInt()

                // The first card gets 16dp above and 8dp below, the last card 8dp above and 16dp
                // below, and every other card 8dp on both, so adjacent cards end up 16dp apart; a
                // one-item list takes the first-card case.
                if (position == 0) {
                    margins.setMargins(marginBottom8, marginBottom, marginBottom8, marginTop4)
                } else if (position == getItems().size - 1) {
                    margins.setMargins(marginBottom8, marginTop4, marginBottom8, marginBottom)
                } else {
                    margins.setMargins(marginBottom8, marginTop4, marginBottom8, marginTop4)
                }
                // Assigning the params again makes the view lay itself out with the new margins.
                itemHolder.binding.cardView.setLayoutParams(margins)

                // All three buttons start hidden because holders are recycled; the flag switch
                // below then shows at most one of them.
                val actionButtons = listOf(itemHolder.binding.button,itemHolder.binding.button1,itemHolder.binding.button2)
                for (btns in actionButtons) {
                    btns.visibility = View.GONE
                }

                Glide.with(context).load(lesson.image).into(itemHolder.binding.imageView)
                itemHolder.binding.title.setText(lesson.title)
                itemHolder.binding.subtitle.setText(lesson.subtitle)
                itemHolder.binding.root.background = context.resources.getDrawable(lesson.background, null)
                itemHolder.binding.badge.setText(lesson.newBadgeText)
                val badgeText = lesson.newBadgeText
                // Every branch sets condt, so the loop body runs exactly once. Badge text other
                // than the beginner, intermediate or advanced strings hides the badge, even though
                // its text was already set above.
                var condt = false
                while (!condt) {
                    if ((badgeText == context.getString(R.string.BEGINNER)) ||
                        (badgeText == context.getString(R.string.INTERMEDIATE))) {

                        itemHolder.binding.badge.setBackgroundColor(firstColor)
                        itemHolder.binding.badge.visibility = View.VISIBLE

                        condt = true

                    } else if ((badgeText == context.getString(R.string.ADVANCED))) {

                        itemHolder.binding.badge.setBackgroundColor(secondColor)
                        itemHolder.binding.badge.visibility = View.VISIBLE

                        condt = true
                    } else {
                        itemHolder.binding.badge.visibility = View.GONE

                        condt = true

                    }
                }

                // The flag sets the text sizes and picks one button: the premium flags use
                // button1, LESSON_INIT uses button only for the create or update text and button2
                // for any other text, and the rest use button. GUIDED_FREE and GUIDED_PREMIUM make
                // the title 22 and the subtitle 16, while the other flags reverse that. An
                // unlisted flag leaves every button hidden and keeps the text sizes the recycled
                // view already had.
                when (lesson.flag) {
                    "LESSON_FREE" -> {
                        itemHolder.binding.title.textSize = 16f
                        itemHolder.binding.subtitle.textSize = 22f

                        itemHolder.binding.button.text = lesson.buttonText
                        itemHolder.binding.button.visibility = View.VISIBLE

                        itemHolder.binding.button.background = itemHolder.binding.button.context.getDrawable(
                            R.drawable.marginal_button_gradient)
                    }
                    "LESSON_INIT" -> {
                        itemHolder.binding.title.textSize = 16f
                        itemHolder.binding.subtitle.textSize = 22f

                        if ((lesson.buttonText == context.getString(R.string.create_text)) ||
                                 (lesson.buttonText == context.getString(R.string.update_text))) {
                            itemHolder.binding.button.text = lesson.buttonText
                            itemHolder.binding.button.visibility = View.VISIBLE

                            itemHolder.binding.button.background = itemHolder.binding.button.context.getDrawable(
                                R.drawable.marginal_button_gradient)
                        } else {
                            itemHolder.binding.button2.text = lesson.buttonText
                            itemHolder.binding.button2.visibility = View.VISIBLE
                        }
                    }
                    "GUIDED_FREE" -> {
                        itemHolder.binding.title.textSize = 22f
                        itemHolder.binding.subtitle.textSize = 16f

                        itemHolder.binding.button.text = lesson.buttonText
                        itemHolder.binding.button.visibility = View.VISIBLE

                        itemHolder.binding.button.background = itemHolder.binding.button.context.getDrawable(
                            R.drawable.secondary_button_before_gradient)
                    }

                    "GUIDED_INIT" -> {
                        itemHolder.binding.title.textSize = 16f
                        itemHolder.binding.subtitle.textSize = 22f

                        itemHolder.binding.button.text = lesson.buttonText
                        itemHolder.binding.button.visibility = View.VISIBLE

                        itemHolder.binding.button.background = itemHolder.binding.button.context.getDrawable(
                            R.drawable.marginal_button_gradient)
                    }
                    "LESSON_PREMIUM" -> {
                        itemHolder.binding.title.textSize = 16f
                        itemHolder.binding.subtitle.textSize = 22f

                        itemHolder.binding.button1.text = lesson.buttonText
                        itemHolder.binding.button1.visibility = View.VISIBLE

                        itemHolder.binding.button1.background = itemHolder.binding.button1.context.getDrawable(
                            R.drawable.secondary_button_gradient)
                    }
                    "GUIDED_PREMIUM" -> {
                        itemHolder.binding.title.textSize = 22f
                        itemHolder.binding.subtitle.textSize = 16f

                        itemHolder.binding.button1.text = lesson.buttonText
                        itemHolder.binding.button1.visibility = View.VISIBLE

                        itemHolder.binding.button1.background = itemHolder.binding.button1.context.getDrawable(
                            R.drawable.secondary_button_before_gradient)
                    }
                }


            }
            else -> {
                // The divider holder needs no data, so only vision items are bound here.
                if (holder is VisionBoardViewHolder) {
                    var itemHolder: VisionBoardViewHolder
                    itemHolder = holder
                    val video = this.items.get(position) as OnBoardingVisionBoard
                    // The holder's state() picks the image: 0 shows primaryImage with both
                    // overlays hidden, and any other state shows secondaryImage with one overlay
                    // chosen by isSelected.
                    val visibility = if (itemHolder.state() == 0) View.VISIBLE else View.GONE
                    itemHolder.primaryImage.visibility = visibility
                    itemHolder.secondaryImage.visibility = if (itemHolder.state() != 0) View.VISIBLE else View.GONE

                    // This branch sets the same image visibilities again and also sets the
                    // overlays, so the two lines above do not change the result.
                    if (itemHolder.state() == 0) {
                        itemHolder.primaryOverlay.visibility = View.GONE
                        itemHolder.secondaryOverlay.visibility = View.GONE
                        itemHolder.primaryImage.visibility = View.VISIBLE
                        itemHolder.secondaryImage.visibility = View.GONE
                    } else {
                        itemHolder.primaryImage.visibility = View.GONE
                        itemHolder.secondaryImage.visibility = View.VISIBLE
                        itemHolder.primaryOverlay.visibility = if (video.isSelected) View.VISIBLE else View.GONE
                        itemHolder.secondaryOverlay.visibility = if (!video.isSelected) View.VISIBLE else View.GONE
                        // A non-zero image is loaded as a resource id; if it is zero, a non-null
                        // imageURI string is parsed instead. If neither is set, secondaryImage
                        // keeps whatever the recycled view last showed.
                        if (video.image != 0) {
                            // The cast holds because the mode 2 constructor only accepts an
                            // OnBoardingActivity as its context.
                            val context = itemHolder.adapter.context as OnBoardingActivity
                            val request = Glide.with(context).load(video.image)
                            request.into(itemHolder.secondaryImage)
                        } else if (video.imageURI != null) {
                            val context = itemHolder.adapter.context as OnBoardingActivity
                            val request = Glide.with(context).load(Uri.parse(video.imageURI))
                            request.into(itemHolder.secondaryImage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getItems(): ArrayList<Any> {
        return this.items
    }

    /**
     * If a divider exists and the tapped position lies below it, the item is marked selected and
     * moved to the divider's old index, just above it: [H, S, div, A, B] with position 4 becomes
     * [H, S, B, div, A]. With no divider, the item moves to index 1 and a new divider goes to
     * index 2: [H, A, B, C] with position 3 becomes [H, C, div, A, B]. A position at or above an
     * existing divider changes nothing.
     */
    fun selectItem(position: Int) {
        val visionBoardIndex = indexOfVisionBoard()
        if (visionBoardIndex != -1 && position > visionBoardIndex) {
            val item = this.items[position] as OnBoardingVisionBoard
            item.isSelected = true
            this.items.removeAt(position)
            notifyItemRemoved(position)
            this.items.add(visionBoardIndex, item)
            notifyItemInserted(visionBoardIndex)
        } else if (visionBoardIndex == -1) {
            val item = this.items[position] as OnBoardingVisionBoard
            item.isSelected = true
            this.items.removeAt(position)
            notifyItemRemoved(position)
            this.items.add(1, item)
            this.items.add(2, OnBoardingVisionBoard(1))
            // Position 1 is announced as inserted along with the divider, so the moved item's
            // removal and its new slot are reported as separate changes.
            notifyItemRangeInserted(1, 2)
        }
    }

    /**
     * Replaces whatever listener the constructor set.
     */
    fun setListener(listener: ItemsCallbackSimple?) {
        this.listener = listener
    }

    /**
     * Builds a new list of the selected items in list order. Every item, dividers included, is
     * cast to OnBoardingVisionBoard, so this only works in mode 2.
     */
    fun getSelectedItems(): ArrayList<OnBoardingVisionBoard> {
        return this.items.filter { (it as OnBoardingVisionBoard).isSelected } as ArrayList<OnBoardingVisionBoard>
    }
}
