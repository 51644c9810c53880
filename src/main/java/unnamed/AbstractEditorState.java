package unnamed;



/**
 * The state of an editor that a document keeps.
 */
public abstract class AbstractEditorState extends com.drarovan.ramona.core.Group {
}
