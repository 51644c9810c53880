package unnamed;

/**
 * The kind of definition a descriptor is.
 */
public interface DefinitionType {
}
