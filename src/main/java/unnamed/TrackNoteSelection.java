package unnamed;

import com.drarovan.ramona.core.ObjectCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The note selection of a track as its note editors read it: the index of the launcher slot whose
 * clip they show, the items selected in it (an ObjectCollection, as the selection's owner), and
 * the keys the track plays. Listeners hear of each change of the index.
 */
public final class TrackNoteSelection implements NoteState {

    private final Track2 track;
    private final ObjectCollection selected = new ObjectCollection();
    private final List<EventListener> listeners = new ArrayList<>();
    private int index = -1;

    /** The index as a value: reading gives the index, setting it selects that slot. */
    private final MeterSource state = new MeterSource() {
        @Override
        public Object getValue() {
            return Integer.valueOf(index);
        }

        @Override
        public void setValue(final Object value) {
            set(((Number) value).intValue());
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public void addListener(final EventListener listener) {
            TrackNoteSelection.this.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            TrackNoteSelection.this.removeListener(listener);
        }
    };

    /** The shown clip as a value: the clip of the slot at the index, or null. */
    private final Listenable source = new Listenable() {
        @Override
        public void addListener(final EventListener listener) {
            TrackNoteSelection.this.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            TrackNoteSelection.this.removeListener(listener);
        }

        @Override
        public Object getValue() {
            return getShownClip();
        }
    };

    public TrackNoteSelection(final Track2 track) {
        this.track = track;
    }

    @Override
    public int get() {
        return index;
    }

    /**
     * Shows the slot at index (-1 for none); the items selected in the previous clip are dropped, and
     * the listeners are told the new index and the previous one.
     */
    @Override
    public void set(final int index) {
        if (this.index == index) {
            return;
        }
        final int previous = this.index;
        this.index = index;
        for (final Object item : new ArrayList<>(selected.getItems())) {
            selected.remove(item);
        }
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(new ValuePair3(this, Integer.valueOf(index), Integer.valueOf(previous)));
        }
    }

    @Override
    public boolean isValidIndex(final int index) {
        return index >= 0 && index < track.getSlots().size();
    }

    @Override
    public void selectIndex(final int index) {
        if (isValidIndex(index)) {
            set(index);
        }
    }

    /** Accepts the items selected in the shown clip. */
    @Override
    public LaneFilter getItems() {
        return selected::contains;
    }

    /** Accepts the keys the track plays: those it names, or every MIDI key when it names none. */
    @Override
    public LaneFilter getKeys() {
        return item -> {
            if (!(item instanceof Number)) {
                return false;
            }
            final int key = ((Number) item).intValue();
            if (track.getNoteNameCount() > 0) {
                return key >= 0 && key < track.getNoteNameCount() && track.getNoteName(key) != null;
            }
            return key >= 0 && key < 128;
        };
    }

    @Override
    public Listenable getSourceValue() {
        return source;
    }

    @Override
    public Listenable getIndexSource() {
        return state;
    }

    @Override
    public MeterSource getState() {
        return state;
    }

    @Override
    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addHandler(final EventHandler handler) {
        addListener(handler);
    }

    @Override
    public void removeHandler(final EventHandler handler) {
        removeListener(handler);
    }

    /** The entries to choose from: the track's launcher slots. */
    @Override
    public EntryList getEntries() {
        return () -> track.getSlots().getValue();
    }

    /** The owner of the selection: it holds the items selected in the shown clip. */
    @Override
    public IndexedValueOwner getOwner() {
        return () -> selected;
    }

    /** The clip of the shown slot, or null when no slot is shown or it is empty. */
    private Clip getShownClip() {
        final LauncherSlot slot = track.getSlots().getSlotAt(index);
        return slot != null ? slot.getClip() : null;
    }

    /** The content (notes) of the shown clip, or null when no clip is shown. */
    @Override
    public ClipContent getModel() {
        final Clip clip = getShownClip();
        return clip != null ? clip.getContent() : null;
    }
}
