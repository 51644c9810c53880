package unnamed;

/**
 * A modulation as a device's preset holds it: the owner of the modulated parameter, where the
 * modulation points, and its state, which a copy of the device carries over.
 */
public interface ModulationEntry {

    /** The owner of the modulated parameter, with the device it sits on. */
    DeviceHolder2 getParameterOwner();

    /** Where the modulation points. */
    Locator getTarget();

    /** The state of the modulation, as the visitor copies it. */
    ModulationState accept(PresetRef visitor);
}
