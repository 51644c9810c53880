package unnamed;

/**
 * Gives the icon of an item, or null when the item has none.
 */
public interface IconResolver {
    SvgIcon iconFor(Object item);
}
