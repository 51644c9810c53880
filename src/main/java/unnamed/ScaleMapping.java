package unnamed;

/**
 * Maps values from a source range to a target range: its name, and the two end points that
 * createEndpoints makes.
 */
public abstract class ScaleMapping {
    private Object source;
    private Object target;
    private String name;
    private boolean initialized;

    protected ScaleMapping() {
    }

    protected void initMapping() {
        source = null;
        target = null;
    }

    /** Makes the end points. */
    protected void finishInit() {
        createEndpoints();
        initialized = true;
    }

    protected abstract void createEndpoints();

    /** Names the mapping after its class; subclasses name it themselves. */
    public void setup() {
        name = getClass().getSimpleName();
    }

    public String getName() {
        return name;
    }

    protected void setName(final String name) {
        this.name = name;
    }

    public Object getSource() {
        return source;
    }

    protected void setSource(final Object source) {
        this.source = source;
    }

    public Object getTarget() {
        return target;
    }

    protected void setTarget(final Object target) {
        this.target = target;
    }

    /** True when the mapping is set up with both end points. */
    public boolean checkInvariants() {
        return initialized && source != null && target != null;
    }
}
