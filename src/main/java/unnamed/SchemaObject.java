package unnamed;

/**
 * An object described by a schema descriptor.
 */
public interface SchemaObject {
}
