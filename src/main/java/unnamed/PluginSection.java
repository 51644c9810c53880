package unnamed;

import com.drarovan.ramona.core.EnumEntry;

/**
 * The part of a plugin device that its view shows: the plugin's parameters or its remote
 * controls.
 */
public enum PluginSection implements EnumEntry {
    PARAMETERS(0, "parameters"),
    REMOTE_CONTROLS(1, "remote_controls");

    private final int id;
    private final String key;
    private EnumValueContext context;

    PluginSection(final int id, final String key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Keeps the context of the entry; enum constants are shared, so this happens once.
     */
    public void configure(final EnumValueContext context) {
        assert context != null;
        assert this.context == null;
        this.context = context;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return context != null ? context.getDescriptor() : null;
    }
}
