package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered list of slots, such as the clip launcher slots of a track, one for each scene.
 */
public class SlotList<T> extends com.drarovan.ramona.core.Group {
    private final List<T> slots = new ArrayList<T>();
    private final List<T> overflowSlots = new ArrayList<T>();

    public static SlotList create() {
        return new SlotList();
    }

    public SlotList() {
    }

    /** The key the slots are attached to the list under (their parent is the list, in the track). */
    private static final String SLOTS = "slots";

    public void add(T slot) {
        slots.add(slot);
        ((com.drarovan.ramona.core.Group) slot).attach(SLOTS, this);
    }

    public void insert(T slot, int index) {
        slots.add(index, slot);
        ((com.drarovan.ramona.core.Group) slot).attach(SLOTS, this);
    }

    /**
     * Takes the slot out of the list; with dispose it is disposed too, otherwise it may be
     * inserted again.
     */
    public void removeSlot(T slot, boolean dispose) {
        if (slots.remove(slot)) {
            ((com.drarovan.ramona.core.Group) slot).attach(null, null);
            if (dispose)
                ((com.drarovan.ramona.core.Group) slot).dispose();
        }
    }

    /** Removes the slot for good (FC Track2's name for removeSlot). */
    public void deleteSlot(T slot, boolean dispose) {
        removeSlot(slot, dispose);
    }

    public int size() {
        return slots.size();
    }

    public T getSlot(int index) {
        return slots.get(index);
    }

    /** The slot at the index, or null past either end. */
    public T getSlotAt(int index) {
        return index >= 0 && index < slots.size() ? slots.get(index) : null;
    }

    public List<T> getAll() {
        return Collections.unmodifiableList(slots);
    }

    /** The slots as a message list, which reads this list as it is now. */
    public MessageList<T> getValue() {
        return new MessageList<T>() {
            @Override
            public int size() {
                return slots.size();
            }

            @Override
            public T get(int index) {
                return slots.get(index);
            }
        };
    }

    public int getCount() {
        return slots.size();
    }

    /**
     * The overflow slot at the index: a slot past the last scene's, which a move of several clips
     * fills before scenes are added for it. Overflow slots are made as they are first asked for
     * and are not counted among the scene slots.
     */
    @SuppressWarnings("unchecked")
    public T getOverflowSlot(int index) {
        while (overflowSlots.size() <= index) {
            overflowSlots.add((T) LauncherSlot.create());
        }
        return overflowSlots.get(index);
    }

    /** Every scene has one slot. */
    public int getSceneCount() {
        return slots.size();
    }
}
