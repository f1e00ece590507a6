/*
 * Drives a RecyclerView of onboarding choices whose order follows the selection. The selection
 * methods move chosen items in front of a placeholder row (view type 1) and unselected items
 * behind it. selectItem, deselectItem, selectItemExclusive and addGoal edit the shared items list
 * in place and send the matching insert, remove or change notifications. They then call
 * resortItems to sort the rows from the placeholder on, and report the new selection to the
 * listener. onBindViewHolder reads the stage number to decide which indicators a row shows, so one
 * adapter serves several onboarding steps.
 */
package app.adapters;

import app.databinding.TransportEventBuilder;
import app.onboarding3.OnboardingStage;
import app.sorting.ItemOrderComparator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

public final class OnBoardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared, mutable model for the list. Each edit below is paired with a notify call at the same
     * index, and resortItems may replace this reference with a new sorted list.
     */
    public ArrayList<OnBoardingItems> items;
    /**
     * Onboarding step this adapter serves; both binding and the selection methods compare it with
     * OnboardingStage values.
     */
    public final int stage;
    /**
     * Null until setListener is called; each selection change checks for null before reporting.
     */
    public OnBoardingListener listener;

    /**
     * Stores the given list itself, not a copy, so edits made through the adapter change the
     * caller's list until resortItems replaces it.
     */
    public OnBoardingAdapter(OnBoardingActivity baseActivity, ArrayList items, int stage) {
        super();
        this.items = items;
        this.stage = stage;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any view type other than 1 is reported as 0, the regular selectable row.
        OnBoardingItems item = (OnBoardingItems) items.get(position);

        // Check if this is a placeholder item
        return item.getViewType() == 1 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isSelected;
        // Only regular rows are bound here; placeholder rows are EmptyViewHolder and get no data.
        if (holder instanceof OnBoardingItemViewHolder) {
            Object element = items.get(position);
            OnBoardingItems onBoardingItems = (OnBoardingItems) element;
            // In stage four a selected row shows selectedText with the item's selected text and an
            // unselected row hides it (0 is VISIBLE, 8 is GONE); other stages always hide it.
            if (stage == OnboardingStage.STAGE_FOUR.getValue()) {
                ((TextView) ((OnBoardingItemViewHolder) holder).binding.selectedText).setVisibility(onBoardingItems.isSelected() ? 0 : 8);
                TextView textView = (TextView) ((OnBoardingItemViewHolder) holder).binding.selectedText;
                textView.setText(onBoardingItems.isSelected() ? onBoardingItems.getSelectedItemText() : onBoardingItems.getItem());
            } else {
                ((TextView) ((OnBoardingItemViewHolder) holder).binding.selectedText).setVisibility(8);
            }
            OnBoardingItemViewHolder onBoardingItemViewHolder = (OnBoardingItemViewHolder) holder;
            // Primary and secondary texts both show the item text, and in every stage the radio
            // button mirrors the selected flag.
            TransportEventBuilder transportEventBuilder = onBoardingItemViewHolder.binding;
            ((TextView) transportEventBuilder.primaryText).setText(onBoardingItems.getItem());
            ((TextView) transportEventBuilder.secondaryText).setText(onBoardingItems.getItem());
            ((RadioButton) transportEventBuilder.radioButton).setChecked(onBoardingItems.isSelected());
            OnBoardingAdapter onBoardingAdapter = onBoardingItemViewHolder.controller;
            int holderStage = onBoardingAdapter.stage;
            int value = OnboardingStage.STAGE_FOUR.getValue();
            View view = (CardView) transportEventBuilder.card;
            // Stages four and seven only enable the card for selected rows.
            if (holderStage == value || holderStage == OnboardingStage.STAGE_SEVEN.getValue()) {
                view.setEnabled(onBoardingItems.isSelected());
            } else {
                int stageEightValue = OnboardingStage.STAGE_EIGHT.getValue();
                ImageView imageView = (ImageView) transportEventBuilder.checkIcon;
                // Stages eight and nine also show the check icon on selected rows.
                if (holderStage == stageEightValue || holderStage == OnboardingStage.STAGE_NINE.getValue()) {
                    view.setEnabled(onBoardingItems.isSelected());
                    imageView.setVisibility(onBoardingItems.isSelected() ? 0 : 8);
                } else if (holderStage == OnboardingStage.STAGE_ELEVEN.getValue()) {
                    // Stage eleven compares the row's adapter position with the count of selected
                    // items. Every element of selected is selected, so a position below that count
                    // gives an enabled card with the check icon. Any other position gives a
                    // disabled card with the placeholder icon. Example: with two selected items,
                    // rows 0 and 1 show the check and row 2 shows the placeholder icon.
                    ArrayList allItems = onBoardingAdapter.items;
                    ArrayList selected = new ArrayList();
                    for (Object candidate : allItems) {
                        if (((OnBoardingItems) candidate).isSelected()) {
                            selected.add(candidate);
                        }
                    }
                    boolean isEmpty = selected.isEmpty();
                    ImageView placeholderImage = (ImageView) transportEventBuilder.placeholderIcon;
                    if (!isEmpty) {
                        if (onBoardingItemViewHolder.getAdapterPosition() >= 0 && onBoardingItemViewHolder.getAdapterPosition() < selected.size()) {
                            isSelected = ((OnBoardingItems) selected.get(onBoardingItemViewHolder.getAdapterPosition())).isSelected();
                            view.setEnabled(isSelected);
                            imageView.setVisibility(isSelected ? 0 : 8);
                            placeholderImage.setVisibility(isSelected ? 8 : 0);
                        } else {
                            isSelected = false;
                            view.setEnabled(isSelected);
                            imageView.setVisibility(isSelected ? 0 : 8);
                            placeholderImage.setVisibility(isSelected ? 8 : 0);
                        }
                    } else {
                        isSelected = false;
                        view.setEnabled(isSelected);
                        imageView.setVisibility(isSelected ? 0 : 8);
                        placeholderImage.setVisibility(isSelected ? 8 : 0);
                    }
                } else if (holderStage != OnboardingStage.STAGE_FIVE.getValue() && holderStage != OnboardingStage.STAGE_SIX.getValue()) {
                    if (holderStage == OnboardingStage.STAGE_THIRTEEN.getValue()) {
                        // Stage thirteen enables selected cards and shows the indicator card only
                        // on the row at adapter position 1.
                        view.setEnabled(onBoardingItems.isSelected());
                        TransportEventBuilder indicatorBinding = onBoardingItemViewHolder.binding;
                        ((CardView) indicatorBinding.indicatorCard).setVisibility(onBoardingItemViewHolder.getAdapterPosition() == 1 ? 0 : 8);
                    }
                } else {
                    // Stages five and six use the stage-eleven position rule without icons: a
                    // position below the selected count enables the card, and anything else
                    // disables it.
                    ArrayList allItems = onBoardingAdapter.items;
                    ArrayList selected = new ArrayList();
                    for (Object candidate : allItems) {
                        if (((OnBoardingItems) candidate).isSelected()) {
                            selected.add(candidate);
                        }
                    }
                    if (selected.isEmpty()) {
                        view.setEnabled(false);
                    } else if (onBoardingItemViewHolder.getAdapterPosition() >= 0 && onBoardingItemViewHolder.getAdapterPosition() < selected.size()) {
                        view.setEnabled(((OnBoardingItems) selected.get(onBoardingItemViewHolder.getAdapterPosition())).isSelected());
                    } else {
                        view.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 gets the placeholder layout further below; every other type gets the regular
        // item layout.
        if (viewType != 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_onboarding, viewGroup, false);
            // missingId is updated before each lookup, so when a lookup returns null the exception
            // names that child; bottomBarrier and tertiaryText are only checked and are not passed
            // to the binding.
            int missingId = R.id.bottomBarrier;
            if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.bottomBarrier)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.card);
                if (cardView != null) {
                    missingId = R.id.indicatorCard;
                    CardView indicatorCardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.indicatorCard);
                    if (indicatorCardView != null) {
                        missingId = R.id.checkIcon;
                        ImageView checkImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkIcon);
                        if (checkImage != null) {
                            missingId = R.id.placeholderIcon;
                            ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.placeholderIcon);
                            if (placeholderImage != null) {
                                missingId = R.id.radioButton;
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioButton);
                                if (radioButton != null) {
                                    missingId = R.id.primaryText;
                                    TextView primaryTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.primaryText);
                                    if (primaryTextView != null) {
                                        missingId = R.id.secondaryText;
                                        TextView secondaryTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.secondaryText);
                                        if (secondaryTextView != null) {
                                            missingId = R.id.tertiaryText;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tertiaryText)) != null) {
                                                missingId = R.id.selectedText;
                                                TextView selectedTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.selectedText);
                                                if (selectedTextView != null) {
                                                    // The root ConstraintLayout fills the first two
                                                    // binding arguments, and the holder is also given
                                                    // this adapter.
                                                    return new OnBoardingItemViewHolder(this, new TransportEventBuilder(constraintLayout, constraintLayout, cardView, indicatorCardView, checkImage, placeholderImage, radioButton, primaryTextView, secondaryTextView, selectedTextView));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        View placeholderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_onboarding_placeholder, viewGroup, false);
        // The placeholder layout must contain placeholderContainer; the holder wraps only the
        // root.
        if (ViewBindings.findChildViewById(placeholderView, R.id.placeholderContainer) != null) {
            return new EmptyViewHolder((ConstraintLayout) placeholderView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(placeholderView.getResources().getResourceName(R.id.placeholderContainer)));
    }

    /**
     * Adds a typed goal as a new selected item at the top of the list. In stages eight and nine, a
     * sole previously selected item is first unselected and moved to where the placeholder was. A
     * sole earlier manually added item is removed before the new item goes in.
     */
    public final void addGoal(String goal) {
        OnBoardingItems onBoardingItems = new OnBoardingItems(0, goal, true, 0, true, "");
        int value = OnboardingStage.STAGE_NINE.getValue();
        int currentStage = this.stage;
        if (currentStage == value || currentStage == OnboardingStage.STAGE_EIGHT.getValue()) {
            ArrayList allItems = this.items;
            ArrayList selected = new ArrayList();
            for (Object next : allItems) {
                if (((OnBoardingItems) next).isSelected()) {
                    selected.add(next);
                }
            }
            // Only taken when exactly one item is selected
            Object onlySelected = null;
            if (selected.size() == 1) {
                onlySelected = selected.get(0);
            }
            OnBoardingItems previousSelected = (OnBoardingItems) onlySelected;
            if (previousSelected != null) {
                int placeholderIndex = findPlaceholderIndex();
                previousSelected.setSelected(false);
                // Removes index 0, so this relies on the previously selected item being first.
                // placeholderIndex was read before the removal, so reinserting there puts the item
                // right after the placeholder: [A, P, B] gives index 1, removing A leaves [P, B],
                // and the result is [P, A, B].
                this.items.remove(0);
                notifyItemRemoved(0);
                // With no placeholder, the item is appended at the end.
                if (placeholderIndex == -1) {
                    placeholderIndex = this.items.size();
                }
                this.items.add(placeholderIndex, previousSelected);
                notifyItemInserted(placeholderIndex);
                resortItems();
            }
            ArrayList currentItems = this.items;
            ArrayList manuallyAdded = new ArrayList();
            for (Object next : currentItems) {
                if (((OnBoardingItems) next).isManuallyAddedItem()) {
                    manuallyAdded.add(next);
                }
            }
            // Only taken when exactly one item was added manually
            OnBoardingItems previousManualItem = (OnBoardingItems) ((manuallyAdded.size() == 1) ? manuallyAdded.get(0) : null);
            if (previousManualItem != null) {
                int indexOf = this.items.indexOf(previousManualItem);
                this.items.remove(indexOf);
                notifyItemRemoved(indexOf);
            }
        }
        // originalPosition is the size plus one when no placeholder exists yet and the size when
        // one does, both read before the insert; in the first case a placeholder is then added
        // after the selected items.
        if (findPlaceholderIndex() == -1) {
            onBoardingItems.setOriginalPosition(this.items.size() + 1);
            this.items.add(0, onBoardingItems);
            notifyItemInserted(0);
            ensureAddPlaceholder();
            return;
        }
        onBoardingItems.setOriginalPosition(this.items.size());
        this.items.add(0, onBoardingItems);
        notifyItemInserted(0);
    }

    /**
     * Adds a placeholder only if none exists: right after the selected items (at an index equal to
     * their count), or at index 1 when nothing is selected. On an empty list, the add at index 1
     * throws IndexOutOfBoundsException.
     */
    public final void ensureAddPlaceholder() {
        if (findPlaceholderIndex() == -1) {
            ArrayList selectedItems = getSelectedItems();
            if (!selectedItems.isEmpty()) {
                this.items.add(selectedItems.size(), new OnBoardingItems(1, "", false, 0, false, ""));
                notifyItemInserted(selectedItems.size());
                return;
            }
            this.items.add(1, new OnBoardingItems(1, "", false, 0, false, ""));
            notifyItemInserted(1);
        }
    }

    /**
     * Builds a new list on each call, so callers may keep or edit it without touching items.
     */
    public final ArrayList<OnBoardingItems> getSelectedItems() {
        ArrayList allItems = this.items;
        ArrayList selected = new ArrayList();
        for (Object next : allItems) {
            if (((OnBoardingItems) next).isSelected()) {
                selected.add(next);
            }
        }
        return selected;
    }

    /**
     * Linear scan for the first row of view type 1; -1 means the list has no placeholder.
     */
    public final int findPlaceholderIndex() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            if (((OnBoardingItems) this.items.get(i)).getViewType() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unselects the item at position if it is currently selected; out-of-range positions are
     * ignored. ensureAddPlaceholder runs first, so a placeholder exists before the move.
     */
    public final void deselectItem(int position) {
        ensureAddPlaceholder();
        ArrayList selectedItems = getSelectedItems();
        boolean inRange = true;
        ArrayList allItems = this.items;
        int size = allItems.size();
        if (position < 0 || position >= size) {
            inRange = false;
        }
        if (!inRange) {
            allItems = null;
        }
        OnBoardingItems onBoardingItems = (OnBoardingItems) (allItems != null ? allItems.get(position) : null);
        if (onBoardingItems != null && selectedItems.contains(onBoardingItems)) {
            onBoardingItems.setSelected(false);
            int findPlaceholderIndex = findPlaceholderIndex();
            // When this was the only selected item, the placeholder is dropped and the row is only
            // redrawn in place; resortItems then finds no placeholder and sorts the whole list.
            if (selectedItems.size() == 1) {
                if (findPlaceholderIndex >= 0 && findPlaceholderIndex < this.items.size()) {
                    this.items.remove(findPlaceholderIndex);
                    notifyItemRemoved(findPlaceholderIndex);
                }
                notifyItemChanged(position);
            } else if (findPlaceholderIndex != -1 && position >= 0 && position < this.items.size()) {
                this.items.remove(position);
                notifyItemRemoved(position);
                this.items.add(findPlaceholderIndex, onBoardingItems);
                notifyItemInserted(findPlaceholderIndex);
            }
            resortItems();
            OnBoardingListener onBoardingListener = this.listener;
            if (onBoardingListener != null) {
                // The listener gets a fresh copy of the remaining selection.
                onBoardingListener.onSelectionChanged(new ArrayList(getSelectedItems()));
            }
        }
    }

    /**
     * Marks an item selected and moves it behind the items already selected, just before the
     * placeholder. The item must be in items, or indexOf gives -1 and the get call throws. An
     * already selected item changes nothing.
     */
    public final void selectItem(OnBoardingItems onBoardingItems) {
        int indexOf = this.items.indexOf(onBoardingItems);
        ArrayList selectedItems = getSelectedItems();
        Object element = this.items.get(indexOf);
        OnBoardingItems itemAtIndex = (OnBoardingItems) element;
        if (!selectedItems.contains(itemAtIndex)) {
            itemAtIndex.setSelected(true);
            this.items.remove(indexOf);
            notifyItemRemoved(indexOf);
            // The placeholder index is read after the removal, so inserting there places the item
            // right before it: [A, P, B, C] with A selected, selecting C leaves [A, P, B], index
            // 1, result [A, C, P, B].
            int findPlaceholderIndex = findPlaceholderIndex();
            if (findPlaceholderIndex == -1) {
                this.items.add(0, itemAtIndex);
                notifyItemInserted(0);
                ensureAddPlaceholder();
            } else {
                this.items.add(findPlaceholderIndex, itemAtIndex);
                notifyItemInserted(findPlaceholderIndex);
            }
            removePlaceholderIfLast();
            resortItems();
            OnBoardingListener onBoardingListener = this.listener;
            if (onBoardingListener != null) {
                onBoardingListener.onSelectionChanged(new ArrayList(getSelectedItems()));
            }
        }
    }

    /**
     * Drops the placeholder once every other row is selected: three selected items plus the
     * placeholder give 3 == 4 - 1, so it is removed.
     */
    public final void removePlaceholderIfLast() {
        int findPlaceholderIndex = findPlaceholderIndex();
        if (findPlaceholderIndex != -1) {
            ArrayList allItems = this.items;
            ArrayList selected = new ArrayList();
            for (Object next : allItems) {
                if (((OnBoardingItems) next).isSelected()) {
                    selected.add(next);
                }
            }
            if (selected.size() == this.items.size() - 1) {
                this.items.remove(findPlaceholderIndex);
                notifyItemRemoved(findPlaceholderIndex);
            }
        }
    }

    public final void setListener(OnBoardingListener onBoardingListener) {
        this.listener = onBoardingListener;
    }

    /**
     * Makes one item the single selection. In stage thirteen the flags change in place and rows
     * are only redrawn. In other stages an unselected item moves to index 0 and a sole previous
     * selection moves behind the placeholder; with two or more selected, none is cleared. The
     * listener receives a list holding just the new item.
     */
    public final void selectItemExclusive(OnBoardingItems onBoardingItems) {
        int value = OnboardingStage.STAGE_THIRTEEN.getValue();
        Object onlySelected = null;
        if (this.stage == value) {
            ArrayList allItems = this.items;
            ArrayList selected = new ArrayList();
            for (Object next : allItems) {
                if (((OnBoardingItems) next).isSelected()) {
                    selected.add(next);
                }
            }
            if (selected.size() == 1) {
                onlySelected = selected.get(0);
            }
            OnBoardingItems previousSelected = (OnBoardingItems) onlySelected;
            if (previousSelected != null) {
                previousSelected.setSelected(false);
                notifyItemChanged(this.items.indexOf(previousSelected));
            }
            onBoardingItems.setSelected(true);
            notifyItemChanged(this.items.indexOf(onBoardingItems));
            OnBoardingListener onBoardingListener = this.listener;
            if (onBoardingListener != null) {
                onBoardingListener.onSelectionChanged(CollectionsKt.arrayListOf(onBoardingItems));
                return;
            }
            return;
        }
        if (!onBoardingItems.isSelected()) {
            // The placeholder index is read before any removal. Example: [A, P, B, C] with A
            // selected, choosing C, reinserts A to give [P, A, B, C]; C is then removed from 3 and
            // added at 0, giving [C, P, A, B].
            int findPlaceholderIndex = findPlaceholderIndex();
            ArrayList allItems = this.items;
            ArrayList selected = new ArrayList();
            for (Object next : allItems) {
                if (((OnBoardingItems) next).isSelected()) {
                    selected.add(next);
                }
            }
            if (selected.size() == 1) {
                onlySelected = selected.get(0);
            }
            OnBoardingItems previousSelected = (OnBoardingItems) onlySelected;
            if (previousSelected != null) {
                previousSelected.setSelected(false);
                int indexOf = this.items.indexOf(previousSelected);
                this.items.remove(indexOf);
                notifyItemRemoved(indexOf);
                if (findPlaceholderIndex != -1) {
                    this.items.add(findPlaceholderIndex, previousSelected);
                    notifyItemInserted(findPlaceholderIndex);
                }
            }
            int newIndex = this.items.indexOf(onBoardingItems);
            onBoardingItems.setSelected(true);
            if (newIndex != -1) {
                this.items.remove(newIndex);
                notifyItemRemoved(newIndex);
            }
            this.items.add(0, onBoardingItems);
            // Without a placeholder, one is added at index 1 right after the new item, and both
            // inserts are reported as one range.
            if (findPlaceholderIndex == -1) {
                this.items.add(1, new OnBoardingItems(1, "", false, 0, false, ""));
                notifyItemRangeInserted(0, 2);
            } else {
                notifyItemInserted(0);
            }
            resortItems();
            OnBoardingListener onBoardingListener = this.listener;
            if (onBoardingListener != null) {
                onBoardingListener.onSelectionChanged(CollectionsKt.arrayListOf(onBoardingItems));
            }
        }
    }

    /**
     * Sorts from the placeholder to the end with ItemOrderComparator(4) and leaves the rows before
     * it unchanged; with no placeholder, the whole list is sorted with ItemOrderComparator(5).
     */
    public final void resortItems() {
        int findPlaceholderIndex = findPlaceholderIndex();
        if (findPlaceholderIndex >= 0 && findPlaceholderIndex < this.items.size()) {
            ArrayList allItems = this.items;
            List<OnBoardingItems> subList = allItems.subList(findPlaceholderIndex, allItems.size());
            // sortedWith returns a sorted copy, so writing it back through set does not disturb
            // what is read; the placeholder itself is in this range.
            List sortedWith = CollectionsKt.sortedWith((Iterable) subList, new ItemOrderComparator(4));
            int size = sortedWith.size();
            for (int i = 0; i < size; i++) {
                this.items.set(findPlaceholderIndex + i, (OnBoardingItems) sortedWith.get(i));
            }
            notifyItemRangeChanged(findPlaceholderIndex, this.items.size() - findPlaceholderIndex);
        } else if (findPlaceholderIndex == -1) {
            ArrayList allItems = this.items;
            // Replaces the items field with a new list, so a reference kept from before no longer
            // matches the adapter.
            ArrayList sortedItems = new ArrayList((Collection) CollectionsKt.sortedWith(allItems, new ItemOrderComparator(5)));
            this.items = sortedItems;
            notifyItemRangeChanged(0, sortedItems.size());
        }
    }
}
