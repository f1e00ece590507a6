/*
 * Lays out one onboarding choice row and handles its clicks, with both layout and click meaning
 * set by the adapter's stage value. The constructor reads the stage once, picks which texts, radio
 * button and icons are visible, and attaches this holder as click listener only to the views that
 * stage uses. onClick works out which view was clicked and then, by stage, has the adapter select
 * or deselect an item, moves a newly selected item ahead of the placeholder and re-sorts, or
 * forwards the item or the selection to the adapter's OnBoardingListener.
 */
package app.adapters;

import app.databinding.TransportEventBuilder;
import app.onboarding3.OnboardingStage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;

public final class OnBoardingItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TransportEventBuilder binding;
    public final OnBoardingAdapter controller;

    public OnBoardingItemViewHolder(OnBoardingAdapter onBoardingController, TransportEventBuilder binding) {
        super((ConstraintLayout) binding.root);
        this.controller = onBoardingController;
        this.binding = binding;
        ((TextView) binding.secondaryText).setVisibility(onBoardingController.stage == OnboardingStage.STAGE_ELEVEN.getValue() ? 0 : 8);
        ((TextView) binding.primaryText).setVisibility(onBoardingController.stage != OnboardingStage.STAGE_ELEVEN.getValue() ? 0 : 8);
        TextView textView = (TextView) binding.primaryText;
        int stage = onBoardingController.stage;
        OnboardingStage stageFour = OnboardingStage.STAGE_FOUR;
        // Stages four to six center the primary text (17 is Gravity.CENTER); the other stages
        // align it to the start (8388611 is Gravity.START).
        if (stage == stageFour.getValue() || stage == OnboardingStage.STAGE_FIVE.getValue() || stage == OnboardingStage.STAGE_SIX.getValue()) {
            textView.setGravity(17);
        } else {
            textView.setGravity(8388611);
        }
        int stage2 = onBoardingController.stage;
        int stage3 = OnboardingStage.STAGE_SEVEN.getValue();
        ConstraintLayout container = (ConstraintLayout) binding.root;
        RadioButton radioButton = (RadioButton) binding.radioButton;
        ImageView imageView = (ImageView) binding.checkIcon;
        ImageView imageView2 = (ImageView) binding.placeholderIcon;
        // Each branch sets visibility and listeners for one group of stages; a stage that matches
        // none keeps the layout defaults and gets no listeners here. In stage seven only the radio
        // button reacts, and the row is made unclickable.
        if (stage2 == stage3) {
            radioButton.setVisibility(0);
            imageView.setVisibility(8);
            radioButton.setOnClickListener(this);
            container.setOnClickListener(null);
        } else if (stage2 == OnboardingStage.STAGE_EIGHT.getValue() || stage2 == OnboardingStage.STAGE_NINE.getValue()) {
            radioButton.setVisibility(8);
            imageView2.setVisibility(8);
            container.setOnClickListener(this);
            imageView.setOnClickListener(this);
        } else if (stage2 == OnboardingStage.STAGE_ELEVEN.getValue()) {
            radioButton.setVisibility(8);
            container.setOnClickListener(null);
            imageView2.setOnClickListener(this);
            imageView.setOnClickListener(this);
        } else if (stage2 == stageFour.getValue() || stage2 == OnboardingStage.STAGE_FIVE.getValue() || stage2 == OnboardingStage.STAGE_SIX.getValue() || stage2 == OnboardingStage.STAGE_THIRTEEN.getValue()) {
            radioButton.setVisibility(8);
            imageView2.setVisibility(8);
            imageView.setVisibility(8);
            container.setOnClickListener(this);
            ((CardView) binding.card).setBackgroundResource(R.drawable.menubackground);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransportEventBuilder builder = this.binding;
        boolean areEqual = Intrinsics.areEqual(view, (RadioButton) builder.radioButton);
        // The position is read once here. It is -1 while the row is being removed or is unbound,
        // and the radio and row branches then do nothing.
        int position = this.getAdapterPosition();
        OnBoardingAdapter controller1 = this.controller;
        // Radio button, which is only wired in stage seven: the adapter selects the clicked item.
        if (areEqual) {
            if (position != -1) {
                Object obj = controller1.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                controller1.selectItem((OnBoardingItems) obj);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(view, (ImageView) builder.placeholderIcon) || Intrinsics.areEqual(view, (ConstraintLayout) builder.root)) {
            if (position != -1) {
                int stage = controller1.stage;
                // Stage eight: an item whose text contains either marker string goes to the
                // listener's onItemSelected and is not selected. Any other item is selected by the
                // adapter, so an item text with neither marker reaches selectItem.
                if (stage == OnboardingStage.STAGE_EIGHT.getValue()) {
                    Object obj2 = controller1.items.get(position);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    OnBoardingItems items = (OnBoardingItems) obj2;
                    String str = "XXX";
                    String str2 = "XX";
                    if (!StringsKt.contains(items.getItem(), str, false) && !StringsKt.contains(items.getItem(), str2, false)) {
                        controller1.selectItem(items);
                        return;
                    }
                    OnBoardingListener onBoardingListener = controller1.listener;
                    if (onBoardingListener != null) {
                        onBoardingListener.onItemSelected(items);
                        return;
                    }
                    return;
                }
                // Stages four, nine and thirteen skip past this block to a plain selectItem at the
                // bottom. The remaining stages are handled by the branches inside.
                if (!(stage == OnboardingStage.STAGE_FOUR.getValue() || stage == OnboardingStage.STAGE_THIRTEEN.getValue() || stage == OnboardingStage.STAGE_NINE.getValue())) {
                    // Stages five and six: clicking an already selected item deselects it by
                    // index. Clicking an unselected item marks it selected and moves it up to the
                    // placeholder's slot.
                    if (stage == OnboardingStage.STAGE_FIVE.getValue() || stage == OnboardingStage.STAGE_SIX.getValue()) {
                        Object obj3 = controller1.items.get(position);
                        Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                        OnBoardingItems items2 = (OnBoardingItems) obj3;
                        // indexOf returns the first equal item, so with duplicate items this index
                        // may differ from position; the rest of this branch uses the index.
                        int index = controller1.items.indexOf(items2);
                        ArrayList list = controller1.getSelectedItems();
                        Object obj4 = controller1.items.get(index);
                        Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                        OnBoardingItems clickedItem = (OnBoardingItems) obj4;
                        if (list.contains(clickedItem)) {
                            controller1.deselectItem(index);
                            return;
                        }
                        // The item is removed first and the placeholder is then looked up, so
                        // inserting at the placeholder's index puts the item just before it.
                        // Example: [A, P, B, C] with C clicked at 3 becomes [A, P, B], finds P at
                        // 1, and becomes [A, C, P, B]. With no placeholder the item goes to the
                        // front and ensureAddPlaceholder is called.
                        clickedItem.setSelected(true);
                        controller1.items.remove(index);
                        controller1.notifyItemRemoved(index);
                        int visionIdx = controller1.findPlaceholderIndex();
                        if (visionIdx == -1) {
                            controller1.items.add(0, clickedItem);
                            controller1.notifyItemInserted(0);
                            controller1.ensureAddPlaceholder();
                        } else {
                            controller1.items.add(visionIdx, clickedItem);
                            controller1.notifyItemInserted(visionIdx);
                        }
                        // The listener receives a fresh copy of the selected items, so later
                        // changes to the adapter do not alter the list it holds.
                        controller1.removePlaceholderIfLast();
                        controller1.resortItems();
                        OnBoardingListener onBoardingListener2 = controller1.listener;
                        if (onBoardingListener2 != null) {
                            onBoardingListener2.onSelectionChanged(new ArrayList(controller1.getSelectedItems()));
                            return;
                        }
                        return;
                    } else if (stage == OnboardingStage.STAGE_ELEVEN.getValue()) {
                        OnBoardingListener onBoardingListener3 = controller1.listener;
                        if (onBoardingListener3 != null) {
                            Object obj5 = controller1.items.get(position);
                            Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                            onBoardingListener3.onItemSelected((OnBoardingItems) obj5);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // Reached for stages four, nine and thirteen.
                Object obj2 = controller1.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                controller1.selectItem((OnBoardingItems) obj2);
                return;
            }
            return;
        }
        // Check icon: in stages eight and nine it clears the single selected item; in stage eleven
        // the adapter deselects the row's position.
        if (Intrinsics.areEqual(view, (ImageView) builder.checkIcon)) {
            int stage2 = controller1.stage;
            if (stage2 == OnboardingStage.STAGE_EIGHT.getValue() || stage2 == OnboardingStage.STAGE_NINE.getValue()) {
                ArrayList list3 = controller1.items;
                // the only selected item, or null when none or several are selected
                boolean onlyOne = true;
                OnBoardingItems aa_item = null;
                // onlyOne stays true until a first selected item is seen, and a second one clears
                // the result and stops the scan. Selections at indexes 2 and 5 give null, while a
                // single selection at 2 gives that item.
                for (Object element : list3) {
                    if (((OnBoardingItems) element).isSelected()) {
                        if (onlyOne) {
                            aa_item = (OnBoardingItems) element;
                            onlyOne = false;
                        } else {
                            aa_item = null;
                            break;
                        }
                    }
                }
                // Still true here means no item was selected at all.
                if (onlyOne) {
                    aa_item = null;
                }
                if (aa_item != null) {
                    // With exactly one selected item, it is unselected and redrawn, the
                    // placeholder is removed if present, the list is re-sorted, and the listener
                    // is told with null rather than an empty list. With none or several selected,
                    // nothing happens.
                    int aa_index = controller1.items.indexOf(aa_item);
                    aa_item.setSelected(false);
                    controller1.notifyItemChanged(aa_index);
                    int visionIdx = controller1.findPlaceholderIndex();
                    if (visionIdx != -1) {
                        controller1.items.remove(visionIdx);
                        controller1.notifyItemRemoved(visionIdx);
                    }
                    controller1.resortItems();
                    OnBoardingListener onBoardingListener4 = controller1.listener;
                    if (onBoardingListener4 != null) {
                        onBoardingListener4.onSelectionChanged(null);
                        return;
                    }
                    return;
                }
                return;
            }
            if (stage2 == OnboardingStage.STAGE_ELEVEN.getValue()) {
                controller1.deselectItem(position);
            }
        }
    }
}
