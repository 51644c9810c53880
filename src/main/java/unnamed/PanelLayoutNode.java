package unnamed;

/**
 * A node of a window's panel layout (a panel, a group of panels, a splitter): the content that
 * fills a slot of a display.
 */
public abstract class PanelLayoutNode extends Component implements LayoutNode, SlotContent {
    private int slotIndex = -1;

    protected PanelLayoutNode() {
    }

    /** The node this node sits in, in its layout: its parent. */
    public com.drarovan.ramona.core.Group getParentNode() {
        return getParent();
    }

    /** The slot this node fills, or -1 while it fills none. */
    @Override
    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    /** Puts the state of this node's view into the registry. */
    @Override
    public void collectState(final StateRegistry registry) {
        registry.resolve(this);
    }

    /** A layout node is one entry for each item: itself. */
    @Override
    public void fillItemList(final ItemListWidget list, final TrackSelection selection, final TimelineItem item) {
        list.add(this);
    }

    @Override
    public void fillList(final ItemListWidget list, final TrackSelection selection) {
        list.add(this);
    }

    /** Whether this node fills the slot, or lies inside the node that fills it (as a component or a pane). */
    @Override
    public boolean isContainedIn(final TrackSlot slot) {
        final SlotContent content = slot.getContent();
        for (Component node = this; node != null; node = node.getParent()) {
            if (content == node) {
                return true;
            }
        }
        return content instanceof PanelLayoutNode && ((PanelLayoutNode) content).containsNode(this);
    }

    /** Whether node is this node or lies in it, at any depth. */
    public boolean containsNode(final PanelLayoutNode node) {
        return node == this;
    }

    /** Adds this node and each panel in it, at any depth, that is of type to found, in layout order. */
    public void findAll(final Class type, final java.util.List found) {
        if (type.isInstance(this)) {
            found.add(this);
        }
    }

    /** Adds the part of a layout (a node, or a view that is a panel of it) and the panels in it of type to found. */
    public static void findIn(final Object part, final Class type, final java.util.List found) {
        if (part instanceof PanelLayoutNode) {
            ((PanelLayoutNode) part).findAll(type, found);
        } else if (type.isInstance(part)) {
            found.add(part);
        }
    }
}
