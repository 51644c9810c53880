/*
 * Adapts a node to its many interface views through two calls. The type-style getters
 * (getTypeDefinition, getDevice, getEventProperties, getTypeInfo, getClip) all return the shared
 * DeviceTypeRegistry.INSTANCE. The node-style views (asNode, asContext, asTarget, asRoot, asGroup,
 * and clone) all return the node that asDeviceNode looks up.
 */
package unnamed;

public abstract class BaseNodeAdapter extends ModelNodeBase implements NodeInterface {
    protected BaseNodeAdapter() {
    }

    protected final void init() {
    }

    public DeviceNodeImpl asDeviceNode() {
        // Casts this to DeviceNodeImpl, so a subclass that is not a DeviceNodeImpl gets a
        // ClassCastException here, then returns whatever the registry's lookup gives back for that
        // node.
        return (DeviceNodeImpl)DeviceTypeRegistry.INSTANCE.lookup((com.drarovan.ramona.core.Context2)((DeviceNodeImpl)this));
    }

    public DeviceTypeRegistry getDeviceType() {
        return DeviceTypeRegistry.INSTANCE;
    }

    @Override
    public Device2 getTypeDefinition() {
        return this.getDeviceType();
    }

    @Override
    public DeviceNodeImpl asNode() {
        return (this.asDeviceNode());
    }

    @Override
    public Device2 getDevice() {
        return (this.getDeviceType());
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return (this.asDeviceNode());
    }

    @Override
    public Device2 getEventProperties() {
        return (this.getDeviceType());
    }

    @Override
    public TargetNode asTarget() {
        return (this.asDeviceNode());
    }

    @Override
    public Device2 getTypeInfo() {
        return (this.getDeviceType());
    }

    @Override
    public DeviceNodeImpl asRoot() {
        return (this.asDeviceNode());
    }

    @Override
    public DeviceNodeImpl asGroup() {
        return (this.asDeviceNode());
    }

    @Override
    public Clip2 getClip() {
        return (this.getDeviceType());
    }

    @Override
    public Object clone() {
        // Returns the registry's node for this instance rather than building a new copy.
        return (this.asDeviceNode());
    }
}
