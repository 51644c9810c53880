package unnamed;

/**
 * Marker interface.
 */
public interface DisplayItem extends DisplayMarker {}
