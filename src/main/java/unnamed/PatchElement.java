package unnamed;

/**
 * A patch element: the object whose type is PatchElementType. Each kind supplies the members of the
 * roles it plays.
 */
public abstract class PatchElement extends AbstractPatchElement implements com.drarovan.ramona.core.ModelElement {

    protected PatchElement() {
    }
}
