package unnamed;

/**
 * Marker type that FormatterMarker extends; it declares no members.
 */
public interface Formatter {
}
