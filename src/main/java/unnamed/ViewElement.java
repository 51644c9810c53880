package unnamed;

/**
 * An element of a view.
 */
public interface ViewElement extends com.drarovan.ramona.core.Context2, EditorRef {
}
