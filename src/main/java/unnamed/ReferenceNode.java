package unnamed;

/**
 * An observable reference as a node.
 */
public abstract class ReferenceNode extends ObservableReference implements EditorComponent, com.drarovan.ramona.core.Atom {

    protected ReferenceNode() {
    }
}
