package unnamed;

/**
 * Type of the module bases.
 */
public interface ModuleBase2Type {
}
