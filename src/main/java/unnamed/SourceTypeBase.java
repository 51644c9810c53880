package unnamed;

import java.util.List;

/**
 * The preset type of a device that a source (such as a note source) is: its key and peer id, its
 * tags, the class of the device it makes, and the device itself, made when first asked for.
 */
public abstract class SourceTypeBase extends PortBase {
    /** No tags. */
    public static final List DEFAULT_TAGS = PortBase.DEFAULT_ITEMS;

    private com.drarovan.ramona.core.Group deviceGroup;

    protected SourceTypeBase(final String key, final int peerId) {
        super(key, peerId);
    }

    /** Sets the type up; subclasses add their tags. */
    public abstract void setup();

    /** Takes the tags of the type. */
    protected void addKeys(final List keys) {
        setItems(keys);
    }

    public List getKeys() {
        return getItems();
    }

    @Override
    public void reset() {
        super.reset();
        deviceGroup = null;
    }

    /** The class of the device the type makes. */
    public abstract Class getDeviceClass();

    @Override
    public Class getResultClass() {
        return getDeviceClass();
    }

    /** Whether the device can be routed to other tracks. */
    public boolean supportsRouting() {
        return false;
    }

    /** Whether the type is left out of the browser. */
    public boolean isHidden() {
        return true;
    }

    /** The browser category the type is listed under. */
    public String getCategory() {
        return "device";
    }

    /** The type's device, made on first use. */
    public com.drarovan.ramona.core.Group getDeviceGroup() {
        if (deviceGroup == null) {
            deviceGroup = createDeviceGroup();
        }
        return deviceGroup;
    }

    /** A new device of the type. */
    protected com.drarovan.ramona.core.Group createDeviceGroup() {
        return createGroup();
    }
}
