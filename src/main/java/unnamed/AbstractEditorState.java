package unnamed;

/**
 * The state of an editor that a document keeps. It is set up in steps: the base state, the members of the
 * subclass, then the end of creation.
 */
public abstract class AbstractEditorState extends com.drarovan.ramona.core.Group {
    private boolean created;

    protected void initializeState() {
        super.initialize();
    }

    /** Hook that sets up the members of a subclass; the base has none. */
    protected void initializeMembers() {
    }

    public void finishCreation() {
        created = true;
    }

    public boolean isValid() {
        return created;
    }
}
