package unnamed;

/**
 * An edit of clip launcher slots: collects slots, duplicates them, and selects what it created.
 */
public interface SlotOperation {

    void addSlot(ClipSlot slot);

    void duplicate();

    boolean hasCreatedSlots();

    void selectCreatedSlots();
}
