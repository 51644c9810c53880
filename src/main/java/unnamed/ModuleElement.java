package unnamed;

/**
 * An element of a module that is shown by a display resolver.
 */
public interface ModuleElement {
}
