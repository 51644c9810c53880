/*
 * Supplies default bodies for the accessors of every node type this class extends or implements.
 * Each get... method calls notImplemented, which throws IllegalStateException. Each copyAs...
 * method and clone return a fresh node from createNode. A subclass must provide createNode and
 * override each getter it really supports. Otherwise callers of those getters fail at run time.
 */
package unnamed;

/**
 * A node whose methods delegate to other methods, which must be implemented by the subclass.
 */
public abstract class AbstractDelegatingNode extends GeneratedNode implements GeneratedNodeInterface {

    protected AbstractDelegatingNode() {
    }

    protected final void initializeNode() {
    }

    public abstract ConcreteNode createNode();

    /**
     * Generated methods that are not implemented delegate to this.
     *
     * @return Never return, always throw.
     */
    public MonophonicVoiceAtom notImplemented() {
        // The exception has no message, so only the stack trace shows which accessor was called.
        throw new IllegalStateException();
    }

    @Override
    public GeneratedNodeDescriptor getGeneratedNodeDescriptor() {
        return notImplemented();
    }

    @Override
    public GeneratedNode copyAsGeneratedNode() {
        return createNode();
    }

    @Override
    public Device2 getDevice2() {
        return notImplemented();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyAsContext2() {
        return createNode();
    }

    @Override
    public DetectorBase getDetectorBase() {
        return notImplemented();
    }

    @Override
    public BaseComponent copyAsBaseComponent() {
        return createNode();
    }

    @Override
    public ContextAlt getContextAlt() {
        return notImplemented();
    }

    @Override
    public AbstractIndexedNode copyAsAbstractIndexedNode() {
        return createNode();
    }

    @Override
    public TextContext getTypeContext() {
        return notImplemented();
    }

    @Override
    public BaseHandle copyAsBaseHandle() {
        return createNode();
    }

    @Override
    public Track4 getTrack4() {
        return notImplemented();
    }

    @Override
    public BaseObject copyAsBaseObject() {
        return createNode();
    }

    @Override
    public com.drarovan.ramona.core.Group copyAsGroup() {
        return createNode();
    }

    @Override
    public Clip2 getClip2() {
        return notImplemented();
    }

    /**
     * Returns a new node from createNode instead of calling Object.clone, so no field-by-field
     * copy is made and CloneNotSupportedException cannot arise.
     */
    @Override
    public Object clone() {
        return createNode();
    }
}
