package unnamed;

/**
 * The definition of a module, as its descriptor gives it.
 */
public interface ModuleDefinition {
}
