package unnamed;

/**
 * Type of the device proxies.
 */
public class DefaultInstance extends RootNode implements RootDefinition, EnabledSettings {

    public static final DefaultInstance INSTANCE = new DefaultInstance("default_instance", 0);

    protected DefaultInstance(String name, int id) {
        super(name, id);
    }

    /** Whether the proxies of this instance are switched on; they are until switched off. */
    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
