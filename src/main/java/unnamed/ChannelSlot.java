package unnamed;

/**
 * The slot that holds a channel element: a slot whose value settings the element's automation
 * uses.
 */
public abstract class ChannelSlot extends SlotBase implements PresetSlot, SlotNode {

    protected ChannelSlot(final Object key, final Element2 container, final int groupId) {
        super(key, container, groupId);
    }
}
