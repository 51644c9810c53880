/*
 * Lets a session node act as each type above it. Every typeAs method returns the one shared
 * SessionNodeType.INSTANCE, and every copyAs method returns this same object rather than a new
 * one, so changes made through any view reach the node itself.
 */
package unnamed;

/**
 * Session node, the instances that SessionNodeType describes.
 */
public abstract class SessionNode extends TreeNode {

    protected SessionNode() {
    }

    // The object seen as its own type and as each type above it.

    public SessionNode copyAsSessionNode() {
        return this;
    }

    public Device2 typeAsDevice() {
        return SessionNodeType.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 copyAsContext() {
        // The cast works only when the concrete subclass implements Context2; otherwise it throws
        // ClassCastException.
        return (com.drarovan.ramona.core.Context2) this;
    }

    public CellWidget typeAsCellWidget() {
        return SessionNodeType.INSTANCE;
    }

    public AbstractTimelineBase copyAsTimelineBase() {
        return this;
    }

    public PeerBounds typeAsPeerBounds() {
        return SessionNodeType.INSTANCE;
    }

    public EditorBounds copyAsEditorBounds() {
        return this;
    }

    public PeerInput typeAsPeerInput() {
        return SessionNodeType.INSTANCE;
    }

    public Component copyAsComponent() {
        return this;
    }

    public PeerTiming typeAsPeerTiming() {
        return SessionNodeType.INSTANCE;
    }

    public EditorDelegate copyAsEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group copyAsGroup() {
        return this;
    }

    public Clip2 typeAsClip() {
        return SessionNodeType.INSTANCE;
    }
}
