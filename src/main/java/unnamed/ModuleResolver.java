package unnamed;

/**
 * Maps the modules that an operation was given to the modules it produced; the identity when it
 * moved them instead of copying.
 */
public interface ModuleResolver {
    ModuleResolver IDENTITY = module -> module;

    /** The module that stands for the given one after the operation. */
    Object resolve(Object module);
}
