package unnamed;

/**
 * Marker type with no members; it adds nothing to HandleBase.
 */
public interface DeviceHandle extends HandleBase {
}
