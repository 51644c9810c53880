package unnamed;

import java.util.Collection;

/**
 * The items chosen among those of a model.
 */
public interface Selection {
    boolean isSelected(Object item);

    void select(Object item);

    void deselect(Object item);

    /** Makes the items the selection, in place of what was chosen before. */
    void setSelection(Collection collection);

    void selectAll();

    /** Whether the other selection holds the same items. */
    default boolean isSameAs(Selection other) {
        return equals(other);
    }
}
