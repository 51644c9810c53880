package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor of a settings object: the properties it registers and the defaults they take.
 */
public class SettingsDescriptor extends Device2<Object> {
    /** The properties every settings object has. */
    public static final List STANDARD_PROPERTIES = Collections.unmodifiableList(
            java.util.Arrays.asList("name", "enabled", "hidden"));

    protected SettingsDescriptor(String name, int id) {
        super(name, id);
    }

    /** Registers the descriptor's properties; a subclass names them. */
    public void registerDefaults() {
        registerProperties(STANDARD_PROPERTIES);
    }

    protected void registerProperties(List properties) {
        for (final Object property : properties)
            inherit(String.valueOf(property), null);
        addDefaultProperties(properties);
    }

    /** Gives the properties their defaults; the root keeps the ones already set. */
    protected void addDefaultProperties(List properties) {
    }

    protected void putDefault(String name, Object value) {
        attributes.put(name, value);
    }

    public Object getDefault(String name) {
        return attributes.get(name);
    }

    public boolean isEnabled() {
        return true;
    }

    /** The settings object itself. */
    public Object getSettingsHandle() {
        return createHandle();
    }

    protected Object createHandle() {
        return construct();
    }
}
