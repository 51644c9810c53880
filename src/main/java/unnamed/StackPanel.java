package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel that stacks its children in a row or a column, with a fixed spacing between them. A
 * stretch added between children takes up the space that the children leave.
 */
public class StackPanel extends Component implements LayoutNode {
    private Orientation orientation;
    private final List<Component> children = new ArrayList<>();
    /** Indexes in children before which a stretch stands. */
    private final List<Integer> stretches = new ArrayList<>();
    /** Fixed gaps, by the index in children before which they stand. */
    private final java.util.Map<Integer, Long> gaps = new java.util.HashMap<>();
    private int spacing;
    private float alignmentY;

    public StackPanel(Orientation orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    public static StackPanel create(Orientation orientation) {
        return new StackPanel(orientation, 0);
    }

    public static StackPanel horizontal(int spacing, Component... children) {
        return of(Orientation.HORIZONTAL, spacing, children);
    }

    public static StackPanel vertical(int spacing, Component... children) {
        return of(Orientation.VERTICAL, spacing, children);
    }

    public static StackPanel column(int spacing) {
        return new StackPanel(Orientation.VERTICAL, spacing);
    }

    /**
     * A column with the children.
     */
    public static StackPanel of(int spacing, Component... children) {
        return of(Orientation.VERTICAL, spacing, children);
    }

    private static StackPanel of(Orientation orientation, int spacing, Component... children) {
        final StackPanel panel = new StackPanel(orientation, spacing);
        for (Component child : children) {
            panel.add(child);
        }
        return panel;
    }

    public void add(Component child) {
        child.setParent(this);
        children.add(child);
    }

    public void addChild(Component child) {
        add(child);
    }

    /** Adds a fixed gap of the size (in pixels) after the children added so far. */
    public void addSpacing(long size) {
        gaps.put(children.size(), gaps.getOrDefault(children.size(), 0L) + size);
    }

    public int getChildCount() {
        return children.size();
    }

    /** Takes out every child, stretch and gap. */
    public void removeAll() {
        for (Component child : children) {
            child.setParent(null);
        }
        children.clear();
        stretches.clear();
        gaps.clear();
        repaint();
    }

    /** Makes the panel take the whole space of its parent. */
    public void fillParent() {
        setFillWidth(true);
        setFillHeight(true);
    }

    public void setBackground(Color2 color) {
        setBackgroundColor(color);
    }

    public void setGap(float gap) {
        setSpacing(Math.round(gap));
    }

    public void setHeightHint(SizePolicy rule) {
        setHeight(rule);
    }

    /** Sizes the panel by the rule in both directions. */
    public void setLayoutSize(SizePolicy rule) {
        setWidth(rule);
        setHeight(rule);
    }

    /** Sizes the panel along its own axis by the rule: a row's width, a column's height. */
    public void setStretchPolicy(SizePolicy rule) {
        if (orientation == Orientation.HORIZONTAL) {
            setWidth(rule);
        } else {
            setHeight(rule);
        }
    }

    public void addStretch() {
        stretches.add(children.size());
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setAlignmentY(float alignmentY) {
        this.alignmentY = alignmentY;
    }

    /** A column with the given spacing, like of(int, Component...) without children. */
    public static StackPanel create(int spacing) {
        return column(spacing);
    }

    /** A column without spacing, as ObjectBase.create() makes a vertical list. */
    public static StackPanel create() {
        return column(0);
    }

    /** Sets the stacking direction from its stored form, the orientation's ordinal (1 = vertical). */
    public void setLayoutMode(int mode) {
        this.orientation = Orientation.fromValue(mode);
    }

    /** Shows the model's value; null unbinds it. */
    public void bind(ValueModel model) {
        this.model = model;
        repaint();
    }

    private ValueModel model;

    /** Adds the painter as the last child of the stack. */
    public void addPainter(ControlPainter painter) {
        add(painter);
    }

    /** The children one after the other along the stack, spacing apart. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(children, orientation == Orientation.VERTICAL, spacing);
    }

    @Override
    protected void layoutContent() {
        layoutInLine(children, orientation == Orientation.VERTICAL, spacing, 0, -1, 0, 0, getWidth(), getHeight());
    }
}
