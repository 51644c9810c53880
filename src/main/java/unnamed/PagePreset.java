/*
 * Each property keeps its own observer list, and observers are notified from a copy of that list.
 * The remote-control list reports its edits to BooleanValue2 observers with a null list argument
 * and an index plus a count.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A preset of a remote controls page: its name, its tags and the remote controls it holds, in
 * order. Setting a value tells its observers when it changed, updating it tells them always.
 */
public class PagePreset extends Group implements Context2 {

    String name = "";
    String tags = "";
    /**
     * The list is raw, but getRemoteControl casts each element to Group, so inserting anything
     * else makes that read throw ClassCastException.
     */
    List remoteControls = new ArrayList();

    private final List<StringObserver> nameObservers = new ArrayList<>();
    private final List<StringObserver> tagsObservers = new ArrayList<>();
    private final List<BooleanValue2> remoteControlsObservers = new ArrayList<>();

    public PagePreset() {
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        // Null-safe equality: setting "a" over "a" does nothing, and setting null over a non-null
        // name calls updateName(null).
        if (value == null ? name != null : !value.equals(name))
            updateName(value);
    }

    public void updateName(String value) {
        name = value;
        fire(nameObservers, value);
    }

    public void addNameObserver(StringObserver observer) {
        nameObservers.add(observer);
    }

    public void removeNameObserver(StringObserver observer) {
        nameObservers.remove(observer);
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String value) {
        if (value == null ? tags != null : !value.equals(tags))
            updateTags(value);
    }

    public void updateTags(String value) {
        tags = value;
        fire(tagsObservers, value);
    }

    public void addTagsObserver(StringObserver observer) {
        tagsObservers.add(observer);
    }

    public void removeTagsObserver(StringObserver observer) {
        tagsObservers.remove(observer);
    }

    public List getRemoteControls() {
        // Callers get a read-only view, so every change goes through insert, put or clear, which
        // notify the observers.
        return Collections.unmodifiableList(remoteControls);
    }

    public int getRemoteControlCount() {
        return remoteControls.size();
    }

    public Group getRemoteControl(int index) {
        return (Group) remoteControls.get(index);
    }

    public int indexOfRemoteControl(Object control) {
        return remoteControls.indexOf(control);
    }

    public void insertRemoteControl(Object control, int index) {
        // An index outside 0 to size throws IndexOutOfBoundsException here, before any observer is
        // told; on success observers receive the index and a count of 1.
        remoteControls.add(index, control);
        for (final BooleanValue2 o : new ArrayList<>(remoteControlsObservers))
            o.insertedItems(null, index, 1);
    }

    /** Puts the control at the index, replacing the one there; the observers are told when notify is set. */
    public void putRemoteControl(Object control, int index, boolean notify) {
        // With notify false the element is replaced and no observer hears of it; with true,
        // aboutToChangeItems and changedItems bracket the set.
        if (notify)
            for (final BooleanValue2 o : new ArrayList<>(remoteControlsObservers))
                o.aboutToChangeItems(null, index, 1);
        remoteControls.set(index, control);
        if (notify)
            for (final BooleanValue2 o : new ArrayList<>(remoteControlsObservers))
                o.changedItems(null, index, 1);
    }

    public void clearRemoteControls() {
        final int count = remoteControls.size();
        // An empty list returns before notifying, so observers never see a zero-length removal.
        if (count == 0)
            return;
        for (final BooleanValue2 o : new ArrayList<>(remoteControlsObservers))
            o.aboutToRemoveItems(null, 0, count);
        // Observers get only aboutToRemoveItems before this clear, for example (null, 0, 3) for
        // three controls, and no call once it is done.
        remoteControls.clear();
    }

    public void addRemoteControlsObserver(BooleanValue2 observer) {
        remoteControlsObservers.add(observer);
    }

    public void removeRemoteControlsObserver(BooleanValue2 observer) {
        remoteControlsObservers.remove(observer);
    }

    private static void fire(List<StringObserver> observers, String value) {
        // Iterating a copy lets an observer add or remove observers while being notified, without
        // a ConcurrentModificationException.
        for (final StringObserver o : new ArrayList<>(observers))
            o.stringChanged(value);
    }
}
