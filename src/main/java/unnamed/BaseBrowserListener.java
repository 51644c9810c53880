package unnamed;

/**
 * Marker type that DeviceBrowserListener extends; it declares no members.
 */
public interface BaseBrowserListener {
}
