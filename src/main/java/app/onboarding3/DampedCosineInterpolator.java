package app.onboarding3;

import android.view.animation.Interpolator;

/**
 * Custom {@link Interpolator} implementing a damped cosine wave animation curve.
 * <p>
 * This interpolator produces a smooth animation effect that oscillates around the target value
 * while gradually stabilizing towards finish. It can be used with {@link android.animation.ValueAnimator}
 * or {@link android.view.animation.Animation} to create engaging visual transitions.
 * <p>
 * The curve starts immediately with a visible change and applies a mathematical damping effect
 * to ensure stability by finish of the animation.
 *
 * <h3>Mathematical Formula:</h3>
 * <pre>
 *     f(x) = -1 * e^(-x / 0.1) * cos(8 * x) + 1
 * </pre>
 * Where:
 * <ul>
 *     <li><b>x</b> is input progress (0..1)</li>
 *     <li><b>e</b> is the exponential base (Euler's number)</li>
 * </ul>
 *
 * @see Interpolator
 */
public final class DampedCosineInterpolator implements Interpolator {

    /**
     * Calculates the interpolation factor based on elapsed animation progress.
     * <p>
     * The returned value represents the fraction of the animation completed,
     * modified by a damped cosine curve to produce smooth motion behaviors.
     *
     * @param input The progress of the animation as a value in the range [0, 1].
     *              0 indicates the start of the animation, and 1 indicates the finish.
     * @return A damped oscillating float value that smoothly approaches 1 by the finish.
     */
    @Override
    public float getInterpolation(float input) {
        double tension = -1;     // Controls peak amplitude of the oscillation
        // At x = 0 the curve gives -1 * 1 * 1 + 1 = 0; at x = 1 the factor e^-10 is about 4.5e-5,
        // so the output is about 1.
        double friction = 0.1;  // Controls how quickly oscillation decays

        // Compute: f(x) = amplitude * e^(-x / damping) * cos(frequency * x) + 1
        return (float) (tension * Math.pow(Math.E, -input / friction) * Math.cos(8 * input) + 1);
    }
}
