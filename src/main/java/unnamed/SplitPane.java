package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Two parts side by side or one above the other, with a divider between them that the user can
 * drag. The divider's position can be bound.
 */
public class SplitPane extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final ValueCell divider = new ValueCell(Double.valueOf(0.5));
    private Orientation orientation;
    private Component first;
    private Component second;
    private int gap;
    private int minimumSize;
    private Color2 backgroundColor;
    private final java.util.Set<SplitPaneFlag> flags = java.util.EnumSet.noneOf(SplitPaneFlag.class);

    public static SplitPane create(Orientation orientation, Component first, Component second) {
        final SplitPane pane = new SplitPane();
        pane.orientation = orientation;
        pane.first = first;
        pane.second = second;
        // The box of the two parts lays them out by the divider (layoutParts).
        final LayoutBox box = new LayoutBox(orientation == Orientation.HORIZONTAL, 0) {
            @Override
            protected void layoutContent() {
                pane.layoutParts(getWidth(), getHeight());
            }
        };
        box.add(first);
        box.add(second);
        pane.setContent(box);
        return pane;
    }

    protected SplitPane() {
    }

    /** Makes the divider follow the setting, and the setting the divider. */
    public static void bind(ValueCell divider, Listenable setting) {
        divider.setValue(setting.getValue());
        setting.addListener(event -> divider.setValue(setting.getValue()));
        if (setting.isSettable())
            divider.addListener(event -> setting.setValue(divider.getValue()));
    }

    public ValueCell dividerProperty() {
        return divider;
    }

    public void setDividerPosition(double position) {
        divider.setValue(Double.valueOf(position));
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getGap() {
        return gap;
    }

    /** The smallest size either part may be dragged to. */
    public void setMinimumSize(int size) {
        this.minimumSize = size;
    }

    public void setBackgroundColor(Color2 color) {
        this.backgroundColor = color;
        repaint();
    }

    public void setBackground(Color2 color) {
        setBackgroundColor(color);
    }

    /** Sets how the splitter behaves; the flags not given are off. */
    public void setFlags(SplitPaneFlag... flags) {
        this.flags.clear();
        this.flags.addAll(java.util.Arrays.asList(flags));
    }

    public boolean hasFlag(SplitPaneFlag flag) {
        return flags.contains(flag);
    }

    private PaneContext context;

    /** An empty split pane of the owner, side by side, in the window's pane context. */
    public static SplitPane create(Component owner, PaneContext context) {
        final SplitPane pane = new SplitPane();
        pane.orientation = Orientation.HORIZONTAL;
        pane.context = context;
        pane.setContent(LayoutBox.createHorizontal(0));
        return pane;
    }

    /** Puts the divider at the ratio (0 to 1) and keeps each part at least the minimum size. */
    public void setRatio(float ratio, float minimumSize) {
        setDividerPosition(ratio);
        setMinimumSize(Math.round(minimumSize));
    }

    /** The divider's position, as the model the split reports to its listeners. */
    public ValueCell getSplitModel() {
        return divider;
    }

    /** The box of the two parts fills the pane. */
    @Override
    protected void layoutChildren() {
        if (first == null) {
            super.layoutChildren();
        } else {
            getChildComponents().get(0).setBounds(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Lays the two parts out along the orientation in the room of their box: the first takes the
     * room up to the divider (its position in units with SPLITTER_SETS_FIRST_SIZE, else a ratio of
     * the room), the second the rest after the gap.
     */
    private void layoutParts(final long width, final long height) {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        final long room = horizontal ? width : height;
        final double position = ((Number) divider.getValue()).doubleValue();
        final long size = Math.min(room, Math.max(minimumSize, Math.min(room - gap - minimumSize,
            Math.round(hasFlag(SplitPaneFlag.SPLITTER_SETS_FIRST_SIZE) ? position : position * room))));
        final long rest = Math.max(0, room - size - gap);
        if (horizontal) {
            first.setBounds(0, 0, size, height);
            second.setBounds(size + gap, 0, rest, height);
        } else {
            first.setBounds(0, 0, width, size);
            second.setBounds(0, size + gap, width, rest);
        }
    }
}
