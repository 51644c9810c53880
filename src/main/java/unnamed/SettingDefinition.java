package unnamed;

import java.util.List;

/**
 * The definition of a setting: its key and peer id, its default values and the class of its
 * values. A definition is a descriptor in the sense of {@link PortBase}: its defaults are the
 * descriptor's items.
 */
public abstract class SettingDefinition extends PortBase {
    /** No default values. */
    public static final List DEFAULTS = PortBase.DEFAULT_ITEMS;

    protected SettingDefinition(final String key, final int peerId) {
        super(key, peerId);
    }

    public String getKey() {
        return getName();
    }

    /** Sets the default values up; subclasses say which. */
    @Override
    public abstract void initDefaults();

    protected void setDefaults(final List defaults) {
        setItems(defaults);
    }

    public List getDefaults() {
        return getItems();
    }

    /** The class of the setting's values. */
    public abstract Class getDefaultClass();

    @Override
    public Class getResultClass() {
        return getDefaultClass();
    }
}
