package unnamed;

/**
 * What a module grid command acts on, such as the module or grid it drops modules into.
 */
public interface ModuleTarget {
}
