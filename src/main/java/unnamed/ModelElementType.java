package unnamed;

/**
 * Type of the model elements.
 */
public interface ModelElementType {
}
