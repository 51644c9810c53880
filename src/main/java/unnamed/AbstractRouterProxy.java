/*
 * Base class for a routed component whose accessors each return one of two objects: the shared
 * RouterProxyType singleton, or the proxy that singleton resolves for this object. Detector, text
 * context, host, type context, track context and clip come from the singleton. Base component,
 * core object, source node, handle, base object, group and clone come from the resolved proxy.
 * Nothing is cached, so each proxy accessor resolves again.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractRouterProxy extends BaseComponent implements RoutedComponent {

    protected AbstractRouterProxy() {
    }

    /**
     * There is no state to clear here, so this is a no-op.
     */
    protected final void reset() {
    }

    /**
     * This object is cast to RouterProxy before resolving, so the call succeeds only when the
     * concrete object is a RouterProxy. The result is cast back as well.
     */
    public RouterProxy getProxy() {
        return (RouterProxy)RouterProxyType.INSTANCE.resolve((Context2)(RouterProxy)this);
    }

    public RouterProxyType getSharedInstance() {
        return RouterProxyType.INSTANCE;
    }

    @Override
    public DetectorBase getDetector() {
        return this.getSharedInstance();
    }

    @Override
    public BaseComponent getBaseComponent() {
        return this.getProxy();
    }

    @Override
    public Device2 getTextContext() {
        return this.getSharedInstance();
    }

    @Override
    public Context2 getCoreObject() {
        return this.getProxy();
    }

    @Override
    public ContextAlt getHost() {
        return this.getSharedInstance();
    }

    @Override
    public AbstractIndexedNode getSourceNode() {
        return this.getProxy();
    }

    @Override
    public TextContext getTypeContext() {
        return this.getSharedInstance();
    }

    @Override
    public BaseHandle getHandle() {
        return this.getProxy();
    }

    @Override
    public Track4 getTrackContext() {
        return this.getSharedInstance();
    }

    @Override
    public BaseObject getBaseObject() {
        return this.getProxy();
    }

    @Override
    public Group getGroup() {
        return this.getProxy();
    }

    @Override
    public Clip2 getClip() {
        return this.getSharedInstance();
    }

    @Override
    public Object clone() {
        return this.getProxy();
    }

}
