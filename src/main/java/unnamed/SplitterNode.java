package unnamed;

/**
 * A node of a panel layout that splits its space between two panes, side by side when it is
 * horizontal and one above the other when not. How the split position is read is its size mode.
 * The panes that are components are its children.
 */
public class SplitterNode extends PanelLayoutNode {
    private final String name;
    private final boolean horizontal;
    private final Object first;
    private final Object second;
    private SplitterSizeMode sizeMode = SplitterSizeMode.SPLITTER_SETS_SECOND_PROPORTION;
    private double splitPosition = 0.5;

    protected SplitterNode(final String name, final boolean horizontal, final Object first, final Object second) {
        this.name = name;
        this.horizontal = horizontal;
        this.first = first;
        this.second = second;
        if (first instanceof Component) {
            ((Component) first).setParent(this);
        }
        if (second instanceof Component) {
            ((Component) second).setParent(this);
        }
    }

    /**
     * The first pane takes its size of the whole, the second the rest; a hidden pane takes no room
     * (it lies at the node's origin, with no size) and leaves the whole to the other.
     */
    @Override
    protected void layoutContent() {
        final long total = horizontal ? getWidth() : getHeight();
        final long firstSize = isHidden(second) ? total : isHidden(first) ? 0
            : Math.max(0, Math.min(total, Math.round(getFirstSize(total))));
        if (isHidden(first)) {
            ((Component) first).setBounds(0, 0, 0, 0);
        } else if (first instanceof Component) {
            ((Component) first).setBounds(0, 0, horizontal ? firstSize : getWidth(), horizontal ? getHeight() : firstSize);
        }
        if (isHidden(second)) {
            ((Component) second).setBounds(0, 0, 0, 0);
        } else if (second instanceof Component) {
            ((Component) second).setBounds(horizontal ? firstSize : 0, horizontal ? 0 : firstSize,
                horizontal ? total - firstSize : getWidth(), horizontal ? getHeight() : total - firstSize);
        }
    }

    private static boolean isHidden(final Object pane) {
        return pane instanceof Component && !((Component) pane).isVisible();
    }

    public static SplitterNode create(final String name, final boolean horizontal, final Object first,
            final Object second) {
        return new SplitterNode(name, horizontal, first, second);
    }

    public String getName() {
        return name;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public SplitterSizeMode getSizeMode() {
        return sizeMode;
    }

    public void setSizeMode(final SplitterSizeMode sizeMode) {
        assert sizeMode != null;
        this.sizeMode = sizeMode;
    }

    public double getSplitPosition() {
        return splitPosition;
    }

    public void setSplitPosition(final double splitPosition) {
        this.splitPosition = splitPosition;
        requestLayout();
    }

    /** The size of the first pane when the node has the total size (its width or height). */
    public double getFirstSize(final double total) {
        return sizeMode.firstSize(splitPosition, total);
    }

    @Override
    public void findAll(final Class type, final java.util.List found) {
        super.findAll(type, found);
        findIn(first, type, found);
        findIn(second, type, found);
    }

    @Override
    public boolean containsNode(final PanelLayoutNode node) {
        return node == this || first instanceof PanelLayoutNode && ((PanelLayoutNode) first).containsNode(node)
                || second instanceof PanelLayoutNode && ((PanelLayoutNode) second).containsNode(node);
    }
}
