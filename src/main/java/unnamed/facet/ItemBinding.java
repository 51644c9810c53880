package unnamed.facet;

/**
 * A proxy object seen as a binding (AbstractProxyObject.copyAsBinding). Not unnamed.ItemBinding, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ItemBinding
{
}
