package unnamed;

/**
 * An item data, as the timeline code reads it.
 */
public interface ItemData {
    Object getValue();
}
