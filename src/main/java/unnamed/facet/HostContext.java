package unnamed.facet;

/**
 * The host context of a core object (AbstractCoreObject2.getHostContext: its kernel descriptor). Not unnamed.HostContext, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface HostContext
{
}
