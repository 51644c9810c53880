package unnamed;

/**
 * What an item list is collected under: the filter that ranks its items.
 */
public interface ListConfig extends GroupOrder {
}
