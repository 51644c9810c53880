package unnamed;

/**
 * Marker type that ClipboardTargetMarker extends; it declares no members.
 */
public interface TargetMarker {
}
