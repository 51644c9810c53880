package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface DeviceMarker5 extends DeviceMarker
{

}
