package unnamed;

/**
 * Marker type with no members of its own; it only groups selection entities.
 */
public interface SelectionMarker extends SelectionEntity {

}
