package unnamed;

/**
 * How the fields of indexed content map to the fields of an index.
 */
public interface FieldMapping {
}
