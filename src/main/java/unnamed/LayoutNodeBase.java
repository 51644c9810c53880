package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the nodes of a layout document: a node is built from its document, then finished, and
 * turns the selection items it is handed into hit results. A layout node is a timeline widget (its
 * subclasses hand themselves out as the widget, bounds, component and group levels).
 */
public abstract class LayoutNodeBase extends AbstractTimelineBase implements com.drarovan.ramona.core.CoreNode {

    private LayoutDocument document;
    private boolean ready;

    protected LayoutNodeBase() {
    }

    protected void initFrom(final LayoutDocument document) {
        this.document = document;
    }

    protected void finishBuild() {
        ready = document != null;
    }

    /** Ready once built from its document. */
    @Override
    public boolean isReady() {
        return ready;
    }

    public CodeGenPlugin getDocumentNode() {
        return (CodeGenPlugin) document;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        if (!ready) {
            throw new InvariantFailedException("layout node is not built");
        }
    }

    protected abstract HitResult toState(NestedDeviceChain item);
}
