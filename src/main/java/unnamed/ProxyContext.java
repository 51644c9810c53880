package unnamed;

/**
 * The type of proxy views, registered under the name "proxy_view". It declares no properties of
 * its own.
 */
public class ProxyContext extends ContainerContext
    implements ObjectContext, ElementContext, com.drarovan.flt.document.core.master.device.ContainerContext, unnamed.facet.TopLevelTimeline {

    public static final ProxyContext DEFAULT = new ProxyContext();

    private ProxyContext() {
        super("proxy_view", 0);
    }

    /** The object seen as a view of this type; a view shares the values of the object. */
    public Object viewOf(final com.drarovan.ramona.core.Context2 object) {
        return cast(object);
    }
}
