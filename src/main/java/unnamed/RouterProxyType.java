package unnamed;

/**
 * The type descriptor of the router proxies; each proxy finds itself through its single instance.
 */
public class RouterProxyType extends DetectorBase
{
    public static final RouterProxyType INSTANCE = new RouterProxyType();

    private RouterProxyType()
    {
        super("router_proxy", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return RouterProxy.class;
    }
}
