package unnamed;

/**
 * The creator column of a preset search, which can also step through its items.
 */
public interface CreatorFilter extends CategoryFilter {
    /** Selects the item after the selected one, wrapping to the first. */
    void selectNext();

    /** The selected item at the index among the selected items, or null. */
    FilterItem getSelectedItem(int index);
}
