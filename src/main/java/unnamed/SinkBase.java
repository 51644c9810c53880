package unnamed;

/**
 * A receiver of sink events. It is built in three steps, preInit, initBase and postInit, and
 * counts as built once all three have run in that order.
 */
public abstract class SinkBase {

    private boolean preInitialized;
    private boolean baseInitialized;
    private boolean built;

    protected SinkBase() {
    }

    protected void preInit() {
        preInitialized = true;
    }

    protected void initBase() {
        baseInitialized = preInitialized;
    }

    protected void postInit() {
        built = baseInitialized;
    }

    public boolean isBuilt() {
        return built;
    }

    public abstract void handleEvent(SinkEvent e);
}
