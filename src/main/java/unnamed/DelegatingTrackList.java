/*
 * Presents another list, the delegate, as its own: size and get read through to it, and each
 * change the delegate reports is passed on to this list's observers with this list named as the
 * source. To receive those reports, it registers itself as an observer of the delegate. Swapping
 * the delegate announces a removal of every old item and then an insertion of every new one, so
 * observers never see indexes the current delegate lacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A track list that shows the tracks of another list, its delegate, which can be swapped while
 * observers stay attached: they are told the old tracks went away and the new ones came.
 */
public class DelegatingTrackList implements MessageList, BooleanValue2 {

    private final List<BooleanValue2> observers = new ArrayList<>(1);
    private MessageList delegate;

    public MessageList getDelegate() {
        return delegate;
    }

    public void setDelegate(final MessageList newDelegate) {
        if (newDelegate == delegate) {
            return;
        }
        // Removal is announced while the old delegate is still in place, so observers can still
        // read the items about to go; only after that is this list detached from the old delegate.
        if (delegate != null) {
            // Example: with an old delegate of 5 items, each observer gets
            // aboutToRemoveItems(this, 0, 5).
            final int count = delegate.size();
            // Iterating a copy lets an observer add or remove observers during its callback
            // without breaking the loop.
            for (BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.aboutToRemoveItems(this, 0, count);
            }
            delegate.removeObserver(this);
        }
        // The field is replaced before the insertion is announced, so observers that call size or
        // get already see the new items.
        delegate = newDelegate;
        if (delegate != null) {
            delegate.addObserver(this);
            final int count = delegate.size();
            for (BooleanValue2 observer : new ArrayList<>(observers)) {
                observer.insertedItems(this, 0, count);
            }
        }
    }

    /** The same as getDelegate. */
    public MessageList getSource() {
        return getDelegate();
    }

    /** The same as setDelegate. */
    public void setSource(final MessageList source) {
        setDelegate(source);
    }

    @Override
    public int size() {
        // With no delegate the list is empty.
        return delegate != null ? delegate.size() : 0;
    }

    @Override
    public Object get(final int index) {
        // Without a delegate every index is out of range, matching a size of 0.
        if (delegate == null) {
            throw new IndexOutOfBoundsException("Index " + index + " of an empty list");
        }
        return delegate.get(index);
    }

    @Override
    public boolean isListenable() {
        return true;
    }

    @Override
    public void addObserver(final BooleanValue2 observer) {
        // The observer is told once it is stored; adding it twice stores it twice, and each remove
        // drops one entry.
        observers.add(observer);
        observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(final BooleanValue2 observer) {
        observer.aboutToRemoveAsListenerFrom(this);
        observers.remove(observer);
    }

    // Changes of the delegate are passed on as changes of this list.

    @Override
    public void insertedItems(final MessageList list, final int index, final int count) {
        // The source list argument is ignored: observers always see this list as the source, with
        // the delegate's index and count unchanged.
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.insertedItems(this, index, count);
        }
    }

    @Override
    public void aboutToRemoveItems(final MessageList list, final int index, final int count) {
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.aboutToRemoveItems(this, index, count);
        }
    }

    @Override
    public void aboutToChangeItems(final MessageList list, final int index, final int count) {
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.aboutToChangeItems(this, index, count);
        }
    }

    @Override
    public void changedItems(final MessageList list, final int index, final int count) {
        for (BooleanValue2 observer : new ArrayList<>(observers)) {
            observer.changedItems(this, index, count);
        }
    }
}
