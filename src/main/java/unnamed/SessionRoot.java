package unnamed;

import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ProjectContext;

/**
 * The root of the running session, which every device module belongs to.
 */
public final class SessionRoot extends TextContext implements DocumentRef, SessionContext, ProjectContext, unnamed.facet.ClipContext {

    public static final SessionRoot INSTANCE = new SessionRoot();

    private SessionRoot() {
        super("session_root", 0);
    }

    /** The root node of the session's model: the session itself. */
    public Object getRootNode() {
        return this;
    }

    /** The core object a model node of the session stands for: the node itself. */
    public Object resolve(final ModelNode node) {
        return node;
    }
}
