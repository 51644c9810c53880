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

    /** The selection as it stands now: its focused item; a plain selection replaces the one before. */
    default SelectionState getState() {
        final Object focused = getFocusedItem();
        return new SelectionState() {
            @Override
            public boolean isAdditive() {
                return false;
            }

            @Override
            public <T> T getSelectedItem() {
                return (T) focused;
            }
        };
    }

    /** Whether the other selection holds the same items. */
    default boolean isSameAs(Selection other) {
        return equals(other);
    }

    /** Takes the item out of the selection. */
    default void removeFromSelection(Object item) {
        deselect(item);
    }

    /** The chosen tracks. */
    default java.util.List<Track2> getTracks() {
        final java.util.List<Track2> tracks = new java.util.ArrayList<>();
        for (final Object item : getSelectedItems()) {
            if (item instanceof Track2) {
                tracks.add((Track2) item);
            }
        }
        return tracks;
    }

    /** The chosen tracks as nodes of the track tree (ClipSelection's name for them). */
    default java.util.List getTrackNodes() {
        return new java.util.ArrayList<>(getTracks());
    }

    /** The chosen nodes of the track tree: tracks and groups. */
    default java.util.List<TypedNode> getNodes() {
        final java.util.List<TypedNode> nodes = new java.util.ArrayList<>();
        for (final Object item : getSelectedItems()) {
            if (item instanceof TypedNode) {
                nodes.add((TypedNode) item);
            }
        }
        return nodes;
    }

    /** The chosen main tracks. */
    default java.util.List<Track2> getSelectedTracks() {
        final java.util.List<Track2> tracks = new java.util.ArrayList<>();
        for (final Track2 track : getTracks()) {
            if (track.isMainTrack()) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    /** The chosen effect tracks. */
    default java.util.List<Track2> getSelectedNotes() {
        final java.util.List<Track2> tracks = new java.util.ArrayList<>();
        for (final Track2 track : getTracks()) {
            if (track.isEffectTrack()) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    /** The chosen tracks that are neither main nor effect tracks (the master track). */
    default java.util.List<Track2> getLinkedTracks() {
        final java.util.List<Track2> tracks = new java.util.ArrayList<>();
        for (final Track2 track : getTracks()) {
            if (!track.isMainTrack() && !track.isEffectTrack()) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    /** The project of the chosen nodes, or null when no node is chosen. */
    default Project getProject() {
        for (final TypedNode node : getNodes()) {
            return node.getProject();
        }
        return null;
    }

    /** The group all chosen nodes sit in, or null when they sit in different groups. */
    default TypedTreeGroup getTarget() {
        TypedTreeGroup group = null;
        boolean first = true;
        for (final TypedNode node : getNodes()) {
            final TypedTreeGroup parent = node.getParentTrack();
            if (!first && parent != group) {
                return null;
            }
            group = parent;
            first = false;
        }
        return group;
    }

    /** Whether the track is chosen or sits in a chosen group. */
    default boolean accepts(Object track) {
        Object node = track;
        while (node != null) {
            if (isSelected(node)) {
                return true;
            }
            node = node instanceof TypedNode ? ((TypedNode) node).getParentTrack() : null;
        }
        return false;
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
