package unnamed;

/**
 * The kinds of grid a device can be dropped into: the module grid or the modulator grid.
 */
public enum GridType {
    MODULE,
    MODULATOR
}
