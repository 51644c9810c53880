package unnamed;

/**
 * An item shape drawn as a marker.
 */
public interface MarkerItem extends ItemShape {
}
