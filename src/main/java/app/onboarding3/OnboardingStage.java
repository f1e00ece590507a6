package app.onboarding3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the different stages of the onboarding flow.
 * Each stage contains:
 *  - a unique numeric value
 *  - a corresponding SeekBar progress index
 *  - an event name for analytics tracking (may be empty)
 */
public enum OnboardingStage {
    /**
     * Values run 1 to 15 without gaps, but the SeekBar progress jumps from 5 to 8, so progress 6
     * and 7 map to no stage.
     */
    STAGE_ONE(1, 0, "Onboarding_screen_one"),
    STAGE_TWO(2, 1, "ONBOARDING_MANIFEST_WELCOME_SCREEN"),
    /**
     * An empty event name marks a stage that has no analytics event of its own.
     */
    STAGE_THREE(3, 2, ""),
    /**
     * These event strings are sent exactly as spelled; changing the spelling changes the logged
     * event name.
     */
    STAGE_FOUR(4, 3, "ONBOARIDNG_QUESTION_ONE"),
    STAGE_FIVE(5, 4, "ONBOARIDNG_QUESTION_TWO"),
    STAGE_SIX(6, 5, "ONBOARIDNG_QUESTION_THREE"),
    STAGE_SEVEN(7, 8, "Onboarding_goaltype"),
    STAGE_EIGHT(8, 9, "Onboarding_goal_selection"),
    STAGE_NINE(9, 10, "Onboarding_timeline"),
    STAGE_TEN(10, 11, ""),
    STAGE_ELEVEN(11, 12, "Onboarding_affirmations"),
    STAGE_TWELVE(12, 13, "Onboarding_vision_board"),
    STAGE_THIRTEEN(13, 14, "onboarding_reminder"),
    STAGE_FOURTEEN(14, 15, "Onboarding_set_time"),
    STAGE_FIFTEEN(15, 16, "Onboarding_pro");

    // Backing value for this stage (used in comparisons and lookups)
    private final int value;

    // SeekBar progress index associated with this stage
    private final int seekBarProgress;

    // Analytics event name for this stage (may be empty string)
    private final String eventName;

    /**
     * Built once, in declaration order; the lookups scan this list and return the first match.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    // Lookup helpers for the stages
    public static final StageLookup Companion = new StageLookup();

    /**
     * Private constructor to initialize enum values.
     *
     * @param value          the numeric identifier of this stage
     * @param seekBarProgress the progress position of the SeekBar for this stage
     * @param eventName      the analytics event name for this stage
     */
    OnboardingStage(int value, int seekBarProgress, String eventName) {
        this.value = value;
        this.seekBarProgress = seekBarProgress;
        this.eventName = eventName;
    }

    // Getter for the numeric identifier of this stage
    public final int getValue() {
        return value;
    }

    // Getter for the SeekBar progress position associated with this stage
    public final int getSeekBarProgress() {
        return seekBarProgress;
    }

    // Getter for the analytics event name for this stage
    public final String getEventName() {
        return eventName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
