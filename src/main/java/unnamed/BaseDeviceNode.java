/*
 * Base for device nodes that exposes one node through many interface views. Type-level views such
 * as device type, detector, host, type context, track and clip return the shared
 * DeviceRootKind.INSTANCE. Node-level views return this object wrapped through that singleton as a
 * DeviceRootBase. Several of those overrides narrow their return type to DeviceRootBase. The
 * constructor and onCreated are empty.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class BaseDeviceNode extends NodeBase implements NodeContract {
    protected BaseDeviceNode() {
    }

    protected final void onCreated() {
    }

    public DeviceRootBase getDeviceRoot() {
        // Every node-level getter and clone depend on this wrap-and-cast.
        return (DeviceRootBase)DeviceRootKind.INSTANCE.wrap((Context2)this);
    }

    public DeviceRootKind getDeviceKind() {
        return DeviceRootKind.INSTANCE;
    }

    @Override
    public DeviceType2 getDeviceType() {
        return getDeviceKind();
    }

    @Override
    public NodeBase getNodeRoot() {
        return getDeviceRoot();
    }

    @Override
    public Device2 getInfo() {
        return getDeviceKind();
    }

    @Override
    public Context2 getCoreObject() {
        return getDeviceRoot();
    }

    @Override
    public DetectorBase getDetector() {
        return getDeviceKind();
    }

    /**
     * The return type is narrowed to DeviceRootBase, and getIndexedNode and getHandle narrow
     * theirs the same way.
     */
    @Override
    public DeviceRootBase getComponent() {
        return getDeviceRoot();
    }

    @Override
    public ContextAlt getHost() {
        return getDeviceKind();
    }

    @Override
    public DeviceRootBase getIndexedNode() {
        return getDeviceRoot();
    }

    @Override
    public TextContext getTypeContext() {
        return getDeviceKind();
    }

    @Override
    public DeviceRootBase getHandle() {
        return getDeviceRoot();
    }

    @Override
    public Track4 getTrack4() {
        return getDeviceKind();
    }

    @Override
    public BaseObject getParameterInfo() {
        return getDeviceRoot();
    }

    @Override
    public Group getGroup() {
        return getDeviceRoot();
    }

    @Override
    public Clip2 getClip() {
        return getDeviceKind();
    }

    /**
     * Returns the wrapped root rather than a copy.
     */
    @Override
    public Object clone() {
        return getDeviceRoot();
    }
}
