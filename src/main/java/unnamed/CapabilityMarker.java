package unnamed;

/**
 * A capability that a device or controller offers.
 */
public interface CapabilityMarker
{
}
