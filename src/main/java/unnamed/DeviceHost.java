package unnamed;

/**
 * A host of a device: HostBase plus what a device panel asks of it.
 */
public interface DeviceHost extends HostBase, DeviceHostRef {

    /** Content the host adds to its panel below the device's own; none unless a host overrides it. */
    default Component getExtraContent() {
        return null;
    }

    /**
     * Sets the output level of the host (1.0 = unity). A host keeps it beside its edit mode unless it
     * passes the level on to what it plays through (a transport's mixer channel does).
     */
    default void setVolume(double volume) {
        EditModes.setVolume(this, volume);
    }

    /** Whether the host is in edit mode, as a flag that toggles and panels bind to. */
    default com.drarovan.ramona.core.BooleanSource getEditMode() {
        return EditModes.of(this);
    }
}
