/*
 * Sorts OnBoardingItems by getOriginalPosition, ascending.
 */
package app.sorting;

import java.util.Comparator;

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;

/**
 * Puts onboarding option rows back in their original order (kind 4: the rows from the placeholder
 * down; kind 5: the whole list). The placeholder row has original position 0, so it stays first.
 */
public final class ItemOrderComparator implements Comparator<Object> {
    public final int kind;

    public ItemOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Casts both sides to OnBoardingItems, so the list must hold only those. Integer.compare
        // cannot overflow, unlike subtraction. For example, positions 2, 0 and 1 sort to 0, 1, 2,
        // and equal positions keep their current order under a stable sort such as List.sort.
        return Integer.compare(((OnBoardingItems) a).getOriginalPosition(), ((OnBoardingItems) b).getOriginalPosition());
    }
}
