package unnamed;

/**
 * Type of the modules.
 */
public interface ModuleType {
}
