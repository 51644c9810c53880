/*
 * Exposes one device-root object through many interface views. Each override returns one of two
 * things: the shared RootKind.INSTANCE singleton, for type-level views such as margins, detector,
 * host, track and clip, or the object obtained by wrapping this instance through that singleton,
 * for views such as root, component, group and handle. The constructor and afterInit are empty, so
 * subclasses get all of these views without extra setup.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDeviceRoot extends AbstractRootBase implements RootContract {
    protected AbstractDeviceRoot() {
    }

    protected final void afterInit() {
    }

    public DeviceRootObject getDeviceRootNode() {
        // Wraps this object through the RootKind singleton and casts the result. Every
        // instance-level getter below, including clone, goes through here.
        return (DeviceRootObject)RootKind.INSTANCE.wrap((Context2)this);
    }

    public RootKind getDeviceRootKind() {
        return RootKind.INSTANCE;
    }

    @Override
    public Margins getPaddedMargins() {
        return getDeviceRootKind();
    }

    @Override
    public AbstractRootBase getRoot() {
        return getDeviceRootNode();
    }

    @Override
    public Device2 getInfo() {
        return getDeviceRootKind();
    }

    @Override
    public Context2 getCoreObject() {
        return getDeviceRootNode();
    }

    @Override
    public DetectorBase getDetector() {
        return getDeviceRootKind();
    }

    @Override
    public BaseComponent getComponent() {
        return getDeviceRootNode();
    }

    @Override
    public ContextAlt getHost() {
        return getDeviceRootKind();
    }

    @Override
    public AbstractIndexedNode getIndexedNode() {
        return getDeviceRootNode();
    }

    @Override
    public TextContext getTypeContext() {
        return getDeviceRootKind();
    }

    @Override
    public BaseHandle getHandle() {
        return getDeviceRootNode();
    }

    @Override
    public Track4 getTrack4() {
        return getDeviceRootKind();
    }

    @Override
    public BaseObject getParameterInfo() {
        return getDeviceRootNode();
    }

    @Override
    public Group getGroup() {
        return getDeviceRootNode();
    }

    @Override
    public Clip2 getClip() {
        return getDeviceRootKind();
    }

    /**
     * Returns the wrapped root node rather than calling the superclass clone.
     */
    @Override
    public Object clone() {
        return getDeviceRootNode();
    }
}
