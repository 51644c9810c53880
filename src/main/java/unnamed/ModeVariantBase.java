package unnamed;

/**
 * A folder view of the browser that works in a mode of its host: it is created for a host, and
 * it can be both the source and the sink of a mode.
 */
public abstract class ModeVariantBase extends FolderView implements LinkTarget, ModeSource, ModeSink {

    protected Object host;
    private boolean initialized;

    protected ModeVariantBase() {
    }

    protected void setHost(final Host host) {
        this.host = host;
    }

    public Host getHost() {
        return (Host) host;
    }

    /**
     * Called once the variant is set up.
     */
    protected void afterCreate() {
        initialized = true;
        finishSetup();
    }

    public boolean isInitialized() {
        return initialized && host != null;
    }
}
