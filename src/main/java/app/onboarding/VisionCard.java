/*
 * Holds a vision entry's text and image id, with value-based equality, hashing and a readable
 * toString.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class VisionCard {
    public String visionText;
    public String visionImageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisionCard)) {
            return false;
        }
        VisionCard card = (VisionCard) other;
        String otherText = card.visionText;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so cards are
        // compared field by field.
        if (!Intrinsics.areEqual(this.visionText, otherText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visionImageId, card.visionImageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.visionText.hashCode();
        // Combines the two hashes with the usual 31 multiplier; for example, text hash 2 and image
        // hash 3 give 2 * 31 + 3 = 65.
        int result = hashCode * 31;
        int i = this.visionImageId.hashCode();
        return result + i;
    }

    @Override
    public final String toString() {
        String visionText = this.visionText;
        StringBuilder sb = new StringBuilder("VisionCard(visionText=");
        sb.append(visionText);
        sb.append(", visionImageId=");
        String visionImageId = this.visionImageId;
        return sb.append(visionImageId).append(")").toString();
    }
}
