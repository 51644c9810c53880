package unnamed;

/**
 * The descriptor of proxy object bases.
 */
public interface ProxyObjectBaseType
{
}
