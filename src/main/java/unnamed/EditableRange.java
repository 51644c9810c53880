package unnamed;

/**
 * The range of a clip that can be edited.
 */
public interface EditableRange {
}
