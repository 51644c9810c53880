package unnamed;

/**
 * A widget that shows one item.
 */
public interface ItemWidget {
}
