package unnamed;

/**
 * Hears a drag that adjusts a parameter control's value: its start, each adjustment, and its end
 * or cancellation.
 */
public interface ValueBehaviorListener {
    void onBegin();

    /** The value moved to the given one. */
    void onAdjust(double value);

    void onEnd();

    void onCancel();
}
