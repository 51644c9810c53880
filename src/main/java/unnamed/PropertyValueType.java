package unnamed;

/**
 * Type of the property values.
 */
public interface PropertyValueType {
}
