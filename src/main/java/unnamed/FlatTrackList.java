package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of a group in one flat list, in the order they are shown: the kinds of track it
 * takes are chosen when it is built. It follows the group's track list until it is closed.
 */
public class FlatTrackList implements DisposableTrackList, BooleanValue2 {

    private final GroupTrack group;
    private final boolean includeTracks;
    private final boolean includeEffects;
    private final boolean includeMaster;
    private final boolean includeNested;
    private final List<BooleanValue2> observers = new ArrayList<>(1);
    private List tracks = new ArrayList();
    private boolean closed;

    /**
     * @param includeTracks  instrument, audio and group tracks
     * @param includeEffects effect tracks
     * @param includeMaster  master tracks
     * @param includeNested  the tracks inside groups too
     */
    public FlatTrackList(final GroupTrack group, final boolean includeTracks, final boolean includeEffects, final boolean includeMaster, final boolean includeNested) {
        this.group = group;
        this.includeTracks = includeTracks;
        this.includeEffects = includeEffects;
        this.includeMaster = includeMaster;
        this.includeNested = includeNested;
        this.tracks = collect();
        group.getClipRoot().addObserver(this);
    }

    private List collect() {
        final List result = new ArrayList();
        collect(group, result);
        return result;
    }

    private void collect(final GroupTrack parent, final List result) {
        final List children = new ArrayList();
        for (int i = 0; i < parent.getMainTrackCount(); i++) {
            children.add(parent.getMainTrack(i));
        }
        for (int i = 0; i < parent.getEffectTrackCount(); i++) {
            children.add(parent.getEffectTrack(i));
        }
        for (Object item : children) {
            final TrackBase track = (TrackBase) item;
            final MidiNoteTarget entry = track.getEntry();
            final boolean take = entry.isMaster() ? includeMaster : entry.isEffect() ? includeEffects : includeTracks;
            if (take) {
                result.add(track);
            }
            if (includeNested && track instanceof GroupTrack) {
                collect((GroupTrack) track, result);
            }
        }
    }

    /** The group's tracks changed: the whole list is reported as replaced. */
    private void refresh(final List going) {
        if (closed) {
            return;
        }
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.aboutToRemoveItems(this, 0, tracks.size());
        }
        tracks = collect();
        tracks.removeAll(going);
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.insertedItems(this, 0, tracks.size());
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            group.getClipRoot().removeObserver(this);
        }
    }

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

    @Override
    public void addObserver(final BooleanValue2 observer) {
        observers.add(observer);
        observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(final BooleanValue2 observer) {
        observer.aboutToRemoveAsListenerFrom(this);
        observers.remove(observer);
    }

    @Override
    public void insertedItems(final MessageList list, final int index, final int count) {
        refresh(new ArrayList());
    }

    @Override
    public void changedItems(final MessageList list, final int index, final int count) {
        refresh(new ArrayList());
    }

    /** Told before the tracks go, so they are left out of the new list by hand. */
    @Override
    public void aboutToRemoveItems(final MessageList list, final int index, final int count) {
        final List going = new ArrayList();
        for (int i = index; i < index + count; i++) {
            going.add(list.get(i));
        }
        refresh(going);
    }
}
