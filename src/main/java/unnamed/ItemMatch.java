package unnamed;

/**
 * An item match, as the timeline code reads it.
 */
public interface ItemMatch {
}
