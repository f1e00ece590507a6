package app.onboarding3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the various screens in the onboarding flow.
 * <p>
 * This enum is used to track and control the sequence of screens
 * displayed to the user during onboarding.
 */
public enum OnboardingScreen {

    /** The initial welcome screen shown at the beginning of the onboarding process. */
    WELCOME,

    /** The screen simulating an analysis in progress. */
    FAKE_ANALYSIS,

    /** The screen indicating the analysis is complete. */
    DONE_ANALYSIS,

    /** The screen confirming that all onboarding steps have been completed. */
    ALL_SET,

    /** A screen displayed while content is loading. */
    LOADING,

    /** A screen displayed when loading has finished. */
    DONE_LOADING;

    /**
     * Built once from values(), so the list order is the declaration order above.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
