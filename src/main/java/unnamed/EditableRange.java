package unnamed;

/**
 * The range of a clip that can be edited.
 */
public interface EditableRange extends com.drarovan.ramona.core.ModifiableObject {
}
