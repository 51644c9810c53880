package unnamed;

/**
 * Marker for inspectable items that can also be edited.
 */
public interface Editable extends Inspectable {
}
