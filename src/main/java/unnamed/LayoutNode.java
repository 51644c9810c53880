package unnamed;

/**
 * A node of a window's layout (a panel, a box, a group of panels, a splitter) that can fill a slot
 * of a display.
 */
public interface LayoutNode extends SlotContent {

    /** Sets the slot this node fills; -1 when it fills none. */
    void setSlotIndex(int slotIndex);
}
