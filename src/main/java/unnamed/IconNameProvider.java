package unnamed;

/**
 * Gives the name of the icon shown for an item.
 */
public interface IconNameProvider {

    LabelValue getIconName(Object item);
}
