package unnamed;

/**
 * The result type of the child node members that a node does not implement: it stands for any
 * descriptor such a member would give, and is never made, since those members throw.
 */
public abstract class ChildNodeDescriptor extends Device2<Object> implements DeviceTypeDescriptor {
    private ChildNodeDescriptor() {
        super(null, 0);
    }
}
