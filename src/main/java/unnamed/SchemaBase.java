package unnamed;

/**
 * A type seen as the schema of its objects: the properties they have and the keys they are kept
 * under.
 */
public interface SchemaBase {
}
