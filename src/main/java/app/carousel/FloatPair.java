/*
 * A mutable holder for two float values, with no behavior of its own.
 */
package app.carousel;

public final class FloatPair {
    public float first;
    public float second;
}
