package unnamed;

/**
 * A control that moves its value in whole steps as the pointer is dragged: slow drags take
 * several pixels per step, fast ones one.
 */
public class StepControl {
    /** Pixels of slow drag per step. */
    private static final int PIXELS_PER_STEP = 4;

    /** How far one step moves the value. */
    public int stepSize = 1;
    private final int minimum;
    private final int maximum;
    private int value;

    public StepControl(final int minimum, final int maximum, final int value) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = Math.max(minimum, Math.min(maximum, value));
    }

    /** The steps that a drag of the given pixels makes. */
    public int computeStep(final int pixels, final boolean fast) {
        return fast ? pixels : pixels / PIXELS_PER_STEP;
    }

    /** Moves the value by the amount, within the range. */
    public void moveBy(final int amount) {
        value = Math.max(minimum, Math.min(maximum, value + amount));
    }

    public int getValue() {
        return value;
    }
}
