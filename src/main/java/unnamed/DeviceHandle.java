package unnamed;

/**
 * Marker type with no members; it adds nothing to HandleBase.
 */
public interface DeviceHandle extends HandleBase {

    /** Whether the device lives in a document now. */
    boolean isAttached();

    /** Whether something holds on to the device (the main window's active device is pinned). */
    boolean isPinned();
}
