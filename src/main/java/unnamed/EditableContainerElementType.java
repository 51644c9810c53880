package unnamed;

/**
 * Type of the editable container elements.
 */
public interface EditableContainerElementType {
}
