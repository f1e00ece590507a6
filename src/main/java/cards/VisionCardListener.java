package cards;

/**
 * Told which vision card was tapped (the adapter's mode 0 list), with the tap's code.
 */
public interface VisionCardListener {
    void onCardClick(int position, int code);
}
