package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface ViewMarker4 extends ViewElement {}
