package unnamed;

/**
 * The slot facet of a device owner: what a location root answers, adapted through its type, when
 * it is asked for its slot (StandardDeviceBase.getSlot). AllTemplatesLocation plays it.
 */
public interface DeviceOwnerSlot
{
}
