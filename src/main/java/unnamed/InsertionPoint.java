package unnamed;

/**
 * Where a device goes in a device container: an empty slot of the container (a
 * {@link TrackDocumentInsertionPoint}) or a device already in it (a {@link DeviceInsertionPoint}).
 * A device type steps from one to the next with {@link AbstractDeviceType#findAdjacent}.
 */
public interface InsertionPoint {
}
