package app.onboarding3;

import java.util.Iterator;

/**
 * Utility object that provides lookup functions for {@link OnboardingStage} enum values.
 * <p>
 * It allows retrieving event names and SeekBar progress positions by matching
 * the given stage value.
 */
public final class StageLookup {

    /**
     * Returns the analytics event name for the given onboarding stage value.
     *
     * @param value the numeric value of the stage from {@link OnboardingStage}
     * @return the corresponding event name string, or {@code null} if not found
     */
    public static String findEventName(int value) {
        // Linear scan over all stages; the first stage with a matching value wins, and an unknown
        // value yields null.
        Iterator it = OnboardingStage.getEntries().iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((OnboardingStage) element).getValue() == value) {
                OnboardingStage stage = (OnboardingStage) element;
                // The stage cannot be null at this point; an empty event name is returned as ""
                // and not as null.
                return (stage != null) ? stage.getEventName() : null;
            }
        }
        return null;
    }

    /**
     * Returns the SeekBar progress index for the given onboarding stage value.
     *
     * @param value the numeric value of the stage from {@link OnboardingStage}
     * @return the corresponding SeekBar progress as an {@link Integer},
     * or {@code null} if not found
     */
    public static Integer findSeekBarProgress(int value) {
        // Same scan as findEventName; a null result means the value matches no stage.
        Iterator it = OnboardingStage.getEntries().iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((OnboardingStage) element).getValue() == value) {
                OnboardingStage stage = (OnboardingStage) element;
                return (stage != null) ? Integer.valueOf(stage.getSeekBarProgress()) : null;
            }
        }
        return null;
    }
}
