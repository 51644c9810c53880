package unnamed;

/**
 * Where the modulators of a device are attached.
 */
public interface ModulatorSlot {
}
