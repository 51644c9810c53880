package unnamed;

/**
 * Type of the object bases of the document.
 */
public interface ObjectBaseType {
}
