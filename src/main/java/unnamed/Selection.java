package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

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

    /** The chosen items, in the order they were chosen. */
    Collection getSelectedItems();

    /** The item chosen last, or null when nothing is chosen. */
    default <T> T getFocusedItem() {
        Object last = null;
        for (final Object item : getSelectedItems()) {
            last = item;
        }
        return (T) last;
    }

    /** Whether the other selection holds the same items. */
    default boolean isSameAs(Selection other) {
        return equals(other);
    }

    /** A selection of the items that the source offers, kept in this object. */
    static Selection of(final SelectionSource source, final boolean grantCapability) {
        return new OfSource(source, grantCapability);
    }

    /**
     * The items chosen among those of a selection source; two are the same when they have the same
     * source, capability and items.
     */
    final class OfSource implements Selection {
        private final SelectionSource source;
        private final boolean grantCapability;
        private final Set items = new LinkedHashSet();

        OfSource(final SelectionSource source, final boolean grantCapability) {
            this.source = source;
            this.grantCapability = grantCapability;
        }

        public SelectionSource getSource() {
            return source;
        }

        public boolean grantsCapability() {
            return grantCapability;
        }

        @Override
        public Collection getSelectedItems() {
            return items;
        }

        @Override
        public boolean isSelected(final Object item) {
            return items.contains(item);
        }

        @Override
        public void select(final Object item) {
            items.add(item);
        }

        @Override
        public void deselect(final Object item) {
            items.remove(item);
        }

        @Override
        public void setSelection(final Collection collection) {
            items.clear();
            items.addAll(collection);
        }

        /** The source's items are not listed here; selecting all keeps what is chosen. */
        @Override
        public void selectAll() {
        }

        @Override
        public boolean isSameAs(final Selection other) {
            return other instanceof OfSource && ((OfSource) other).source == source
                && ((OfSource) other).grantCapability == grantCapability && ((OfSource) other).items.equals(items);
        }
    }
}
