/*
 * Builds a session through create(), which runs base setup, view setup and final initialization in
 * that order; a session also acts as its own attachable factory node.
 */
package unnamed;

public class LaunchSession extends AbstractBaseView implements com.drarovan.ramona.core.ObjectGroup, AttachableObject {
    public static LaunchSession create() {
        LaunchSession session = new LaunchSession();
        session.initializeBase();
        session.completeInitialization();
        assert FloatCore.isCodeGenEnabled(session.isInitialized());
        return session;
    }

    /**
     * Protected so subclasses can build it; it does no setup itself.
     */
    protected LaunchSession() {
    }

    protected final void initializeBase() {
        super.initialize();
        initializeView();
    }

    /** A session is its own node at the attachable level. */
    @Override
    public AttachableObject getFactoryNode() {
        return this;
    }
}
