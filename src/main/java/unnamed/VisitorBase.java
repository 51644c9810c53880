package unnamed;

/**
 * Marker type that DeviceVisitorSource extends; it declares no members.
 */
public interface VisitorBase {
}
