package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The edit session of a timeline: the tracks selected for editing, the place where the next
 * insertion goes, and the listeners that hear when content was edited. An edit is prepared with
 * prepareEdit and finished with commit, which tells the content listeners.
 */
public class EditSession {

    /** The tracks selected for editing; observers hear of every insertion and removal. */
    public static final class TrackSelection implements MessageList {
        private final List<Object> tracks = new ArrayList<>();
        private final List<BooleanValue2> observers = new ArrayList<>();

        @Override
        public int size() {
            return tracks.size();
        }

        @Override
        public Object get(final int index) {
            return tracks.get(index);
        }

        @Override
        public boolean isListenable() {
            return true;
        }

        public boolean contains(final Object track) {
            return tracks.contains(track);
        }

        /** Attaches the listener, which first hears of the tracks already selected. */
        public void addListener(final BooleanValue2 listener) {
            observers.add(listener);
            listener.addedAsListenerTo(this);
        }

        public void removeListener(final BooleanValue2 listener) {
            if (observers.remove(listener)) {
                listener.aboutToRemoveAsListenerFrom(this);
            }
        }

        public void add(final Object track) {
            if (track == null || tracks.contains(track)) {
                return;
            }
            tracks.add(track);
            final int index = tracks.size() - 1;
            for (final BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.insertedItems(this, index, 1);
            }
        }

        public void remove(final Object track) {
            final int index = tracks.indexOf(track);
            if (index < 0) {
                return;
            }
            for (final BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.aboutToRemoveItems(this, index, 1);
            }
            tracks.remove(index);
        }

        /** Makes the given tracks the selection, removing the others first. */
        public void setAll(final Collection<?> newTracks) {
            for (final Object track : new ArrayList<>(tracks)) {
                if (!newTracks.contains(track)) {
                    remove(track);
                }
            }
            for (final Object track : newTracks) {
                add(track);
            }
        }
    }

    private final TrackSelection trackSelection = new TrackSelection();
    private final List<EventHandler> contentListeners = new ArrayList<>();
    private final List<EventHandler> revertListeners = new ArrayList<>();
    private InsertionTarget insertionTarget;
    private boolean editPrepared;

    public TrackSelection getTrackSelection() {
        return trackSelection;
    }

    public void addContentListener(final EventHandler listener) {
        contentListeners.add(listener);
    }

    public void removeContentListener(final EventHandler listener) {
        contentListeners.remove(listener);
    }

    /** Where the next insertion goes; null when nothing is targeted. */
    public InsertionTarget getInsertionTarget() {
        return insertionTarget;
    }

    public void setInsertionTarget(final InsertionTarget target) {
        this.insertionTarget = target;
    }

    /**
     * Starts an edit: the insertion target is used up by it, and commit will tell the content
     * listeners.
     */
    public void prepareEdit() {
        editPrepared = true;
        insertionTarget = null;
    }

    public boolean isEditPrepared() {
        return editPrepared;
    }

    /** Finishes the prepared edit and tells the content listeners; without one it does nothing. */
    public void commit() {
        if (!editPrepared) {
            return;
        }
        editPrepared = false;
        fireContentChanged(this);
    }

    /** Drops the prepared edit: the revert listeners take back what it did; without one it does nothing. */
    public void cancel() {
        if (!editPrepared) {
            return;
        }
        editPrepared = false;
        for (final EventHandler listener : new ArrayList<>(revertListeners)) {
            listener.eventOccurred(this);
        }
    }

    /** Tells the content listeners that content changed, passing them the event. */
    public void fireContentChanged(final Object event) {
        for (final EventHandler listener : new ArrayList<>(contentListeners)) {
            listener.eventOccurred(event);
        }
    }

    /** Starts an edit, as prepareEdit does (the velocity pencil's name for it). */
    public void begin() {
        prepareEdit();
    }

    /** Adds what takes back the changes of the open edit when it is cancelled or reverted. */
    public void addRevertListener(final EventHandler listener) {
        revertListeners.add(listener);
    }

    /**
     * Drops what the open edit did so far (the revert listeners take it back) and keeps it open,
     * so the edit can be made again from its start (a line redrawn on every move).
     */
    public void revert() {
        cancel();
        prepareEdit();
    }
}
