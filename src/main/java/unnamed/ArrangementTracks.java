package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The tracks of an arrangement as a list that follows them, and that can be observed: its
 * observers are told when the tracks change.
 */
public class ArrangementTracks extends AbstractList implements MessageList {
    private final Supplier<List> tracks;
    private final List<BooleanValue2> observers = new ArrayList<>();

    public ArrangementTracks(final Supplier<List> tracks) {
        this.tracks = tracks;
    }

    @Override
    public Object get(final int index) {
        return this.tracks.get().get(index);
    }

    @Override
    public int size() {
        return this.tracks.get().size();
    }

    /** The list that observers of the tracks attach to: this list. */
    public MessageList getObservers() {
        return this;
    }

    @Override
    public boolean isListenable() {
        return true;
    }

    @Override
    public void addObserver(final BooleanValue2 observer) {
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
            observer.addedAsListenerTo(this);
        }
    }

    @Override
    public void removeObserver(final BooleanValue2 observer) {
        if (this.observers.remove(observer)) {
            observer.aboutToRemoveAsListenerFrom(this);
        }
    }

    /** Tells the observers that the tracks changed. */
    public void fireChanged() {
        final int count = size();
        for (final BooleanValue2 observer : new ArrayList<>(this.observers)) {
            observer.changedItems(this, 0, count);
        }
    }
}
