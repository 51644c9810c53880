package unnamed;

/**
 * Marker type that Extension17, Extension19, Extension21 and the others extend; it declares no members.
 */
public interface ModuleExtension {
}
