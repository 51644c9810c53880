package unnamed;

/**
 * The values of the steps of a step sequencer, with listeners for their changes.
 */
public interface StepValues {

    /** The step values, or null when there are none. */
    float[] getValues();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** Resets every step. */
    void clear();

    /** Takes the step values of other. */
    void copyFrom(StepValues other);
}
