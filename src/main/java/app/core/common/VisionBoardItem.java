/*
 * A plain holder with public, mutable fields. ImageWriteTask names the image file after
 * visionImageId and stores name as the card's text.
 */
package app.core.common;

/** One vision board card in a backup: its text and the id its image is stored under. */
public final class VisionBoardItem {
    public String name;
    public String visionImageId;

    public VisionBoardItem(String name, String visionImageId) {
        this.name = name;
        this.visionImageId = visionImageId;
    }
}
