package unnamed;

/**
 * The owner of the modules of a module grid.
 */
public interface ModuleOwner extends DeviceMarker5 {
}
