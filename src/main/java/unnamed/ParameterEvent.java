package unnamed;

/**
 * An event a parameter reports: the parameter it comes from and, for an enabled change, the new
 * state.
 */
public class ParameterEvent {

    private Object source;
    private final boolean enabled;

    public ParameterEvent(final Object source, final boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    /** An event for a parameter to fill in and send. */
    public static ParameterEvent newEvent() {
        return new ParameterEvent(null, false);
    }

    public void setSource(final ParameterOwner source) {
        this.source = source;
    }
}
