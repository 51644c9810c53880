package unnamed;

/**
 * Type of the processing elements.
 */
public interface ProcessingElementType {
}
