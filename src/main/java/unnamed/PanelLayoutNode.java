package unnamed;

/**
 * A node of a window's panel layout (a panel, a group of panels, a splitter): the content that
 * fills a slot of a display.
 */
public abstract class PanelLayoutNode extends Component implements LayoutNode, SlotContent {
    private int slotIndex = -1;

    protected PanelLayoutNode() {
    }

    /** The slot this node fills, or -1 while it fills none. */
    @Override
    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(final int slotIndex) {
        this.slotIndex = slotIndex;
    }
}
