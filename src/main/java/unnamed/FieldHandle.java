package unnamed;

/**
 * The field of a target object that a request sets; a one-to-one request expects a property.
 */
public interface FieldHandle {
}
