package unnamed;

/**
 * Gives the label shown for an item of a list, choice or column.
 */
public interface LabelProvider {

    LabelValue getLabel(Object item);
}
