package unnamed;

/**
 * The label an item shows in a menu.
 */
public interface ItemLabel {
}
