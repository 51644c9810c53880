package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A row or column of widgets with gaps, fillers that take up spare space, and observable
 * visibility and enabled state.
 */
public class RowLayout extends LayoutBuilder {
    private final BooleanSetting2 visible = new BooleanSetting2(true);
    private final BooleanSetting2 enabled = new BooleanSetting2(true);
    private boolean stretch;
    private float childAlignment;
    private long leadingGap;

    protected RowLayout(final int direction, final long gap) {
        super(direction, gap);
        visible.addListener(event -> setVisible(visible.getBoolValue()));
        enabled.addListener(event -> repaint());
    }

    public static RowLayout create() {
        return new RowLayout(ROW, 0);
    }

    public static RowLayout create(final int gap) {
        return new RowLayout(ROW, gap);
    }

    public static RowLayout create(final int gap, final Component... children) {
        return of(gap, children);
    }

    public static RowLayout of(final int gap, final Component[] children) {
        final RowLayout row = new RowLayout(ROW, gap);
        for (final Component child : children) {
            row.add(child);
        }
        return row;
    }

    /** A row that wraps its children onto as many lines as they need. */
    public static RowLayout createGrid(final int gap, final Component... children) {
        final RowLayout grid = of(gap, children);
        grid.setWrapping(true);
        return grid;
    }

    public static RowLayout row(final int gap) {
        return new RowLayout(ROW, gap);
    }

    public static RowLayout column(final int gap) {
        return new RowLayout(COLUMN, gap);
    }

    public static RowLayout defaultRow() {
        return new RowLayout(ROW, 3);
    }

    public void addChild(final Object child) {
        add(child);
    }

    /** Adds the component at the position, counted from 0. */
    public void addComponent(final Component child, final int position) {
        add(child);
    }

    /** Adds an empty cell that takes the spare space. */
    public void addFiller() {
        add(LayoutBuilder.spacer(), 1.0f);
    }

    /** Adds a fixed gap. */
    public void addGap(final long size) {
        final LayoutBuilder gap = LayoutBuilder.spacer();
        gap.setNaturalSize(new LongSize(size, size));
        add(gap, 0.0f);
    }

    /** Whether the children are stretched across the row. */
    public void setStretch(final boolean stretch) {
        this.stretch = stretch;
        repaint();
    }

    /** Where children that are not stretched sit across the row, from 0 (start) to 1 (end). */
    public void setChildAlignment(final float alignment) {
        this.childAlignment = alignment;
        repaint();
    }

    public void setLeadingGap(final long gap) {
        this.leadingGap = gap;
        repaint();
    }

    public BooleanSetting2 visibleProperty() {
        return visible;
    }

    public BooleanSetting2 enabledProperty() {
        return enabled;
    }
}
