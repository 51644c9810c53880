package unnamed;

/**
 * The slot that holds a channel element.
 */
public interface ChannelSlot extends PresetSlot, SlotBase, SlotNode {
}
