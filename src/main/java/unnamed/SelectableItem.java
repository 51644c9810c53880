package unnamed;

/**
 * An item that a selector lists and a selection holds.
 */
public interface SelectableItem {

    /**
     * A copy of this item; deep copies its contents too. Null when the item cannot be copied.
     */
    SelectableItem copy(boolean deep);
}
