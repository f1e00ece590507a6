package typewriter;

/** Listener type of TypeWriterView.setOnAnimationChangeListener, which keeps none. */
public interface AnimationChangeListener {
}
