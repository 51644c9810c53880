package unnamed.facet;

/**
 * A mode variant seen as a device node (AbstractDualTyped.toDeviceNode: the variant itself). Not unnamed.DeviceNode, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface DeviceNode
{
}
