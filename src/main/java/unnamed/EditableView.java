package unnamed;

/**
 * A view whose contents can be edited.
 */
public interface EditableView {
}
