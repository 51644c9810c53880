package unnamed;

/**
 * A condition that compares a resolved source value with an operator; the source is resolved for
 * a tweak and port when the condition is set up.
 */
public abstract class ConditionBase {

    private Object context;
    private int tweak;
    private int port;
    private CompareOp compareOp;
    private boolean initialized;
    private boolean ready;

    protected void setupCondition(Object context, int tweak, int port, CompareOp compareOp)
    {
        this.context = context;
        this.tweak = tweak;
        this.port = port;
        this.compareOp = compareOp;
    }

    protected void initialize()
    {
        initialized = context != null;
    }

    protected void postInit()
    {
        ready = initialized;
    }

    /** True when the condition has a resolved source to compare. */
    public boolean getRoot()
    {
        return ready;
    }

    public Object getContext()
    {
        return context;
    }

    public abstract Condition buildCondition();

    public abstract String getLabel();
}
