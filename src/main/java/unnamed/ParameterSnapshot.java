package unnamed;

/**
 * What an atom hands to the visitor that describes it: the object whose parameters are described.
 */
public class ParameterSnapshot {
    private Object owner;

    protected ParameterSnapshot() {
    }

    public static ParameterSnapshot create() {
        return new ParameterSnapshot();
    }

    public void setOwner(final Object owner) {
        this.owner = owner;
    }

    /** Takes the source as the described object. */
    public void capture(final ParameterSource source) {
        this.owner = source;
    }

    public Object getOwner() {
        return owner;
    }
}
