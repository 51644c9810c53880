package unnamed;

/**
 * A port of a module that modules connect to.
 */
public interface ModulePort {
}
