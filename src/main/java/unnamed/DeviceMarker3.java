package unnamed;

/**
 * Adds no members; any implementer is also a LinkedMarker.
 */
public interface DeviceMarker3 extends LinkedMarker
{
}
