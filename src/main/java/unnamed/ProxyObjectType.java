package unnamed;

/**
 * The descriptor of proxy objects; it hands out the core view of a proxy.
 */
public final class ProxyObjectType extends PeerTiming implements ProxyObjectBaseType, ItemBindingType
{
  public static final ProxyObjectType INSTANCE = new ProxyObjectType();

  private ProxyObjectType()
  {
    super("proxy_object_type", 0);
  }

  /** The core view of object, which is the object itself. */
  public Object duplicate(final Object object)
  {
    assert object != null;
    return object;
  }
}
