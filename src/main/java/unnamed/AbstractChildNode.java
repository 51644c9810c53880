package unnamed;

/**
 * A node whose methods delegate to other methods, which must be implemented by a subclass.
 */
public abstract class AbstractChildNode extends DeviceTypeNode implements Observable2 {

    protected AbstractChildNode() {
    }

    /**
     * Each copyAs method and clone return a fresh child from this, so it must build a new instance
     * on each call.
     */
    public abstract ConcreteChildNode createChild();

    /**
     * Generated methods that are not implemented delegate to this.
     *
     * @return Never return, always throw.
     */
    public ChildNodeDescriptor notImplemented() {
        throw new IllegalStateException();
    }

    @Override
    public DeviceTypeDescriptor getDeviceTypeDescriptor() {
        return notImplemented();
    }

    @Override
    public DeviceTypeNode copyAsDeviceType() {
        return createChild();
    }

    @Override
    public Device2 getDevice2() {
        return notImplemented();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyAsContext2() {
        return createChild();
    }

    @Override
    public com.drarovan.ramona.core.Group copyAsGroup() {
        return createChild();
    }

    @Override
    public Clip2 getClip2() {
        return notImplemented();
    }

    /**
     * Does not copy fields; the result is whatever createChild builds.
     */
    @Override
    public Object clone() {
        return createChild();
    }
}
