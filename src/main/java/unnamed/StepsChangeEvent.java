package unnamed;

/**
 * Tells the listeners of step values that the values changed.
 */
public class StepsChangeEvent {

    private final StepValues source;

    public StepsChangeEvent(final StepValues source) {
        this.source = source;
    }

    public StepValues getSource() {
        return source;
    }
}
