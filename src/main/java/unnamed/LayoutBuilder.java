package unnamed;

import com.drarovan.base.geom.LongSize;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout widget that places its children in a row, a column or a wrapping flow, with a gap
 * between them; each child may carry a weight that shares out spare space. A layout is a node that
 * can be shown as a section's content.
 */
public class LayoutBuilder extends Widget implements ContentNode {
    protected static final int ROW = 0;
    protected static final int COLUMN = 1;
    protected static final int FLOW = 2;

    private final int direction;
    private final List<Object> children = new ArrayList<>();
    private final List<Float> weights = new ArrayList<>();
    private final BooleanSetting2 separator = new BooleanSetting2(false);
    private long gap;
    private float weight = 1.0f;
    private boolean wrapping;
    /** The height of the lines the flow wrapped onto when it was laid out last. */
    private long wrappedHeight;
    private WidgetId id;
    private TargetContentBuilder model;
    private final LayoutChanges layout = new LayoutChanges();

    protected LayoutBuilder(final int direction, final long gap) {
        this.direction = direction;
        this.gap = gap;
    }

    /** An empty column. */
    public static LayoutBuilder create() {
        return new LayoutBuilder(COLUMN, 0);
    }

    public static LayoutBuilder createRow(final int gap) {
        return new LayoutBuilder(ROW, gap);
    }

    public static LayoutBuilder createColumn(final int gap) {
        return new LayoutBuilder(COLUMN, gap);
    }

    public static LayoutBuilder horizontal() {
        return new LayoutBuilder(ROW, 0);
    }

    /** An empty row that only takes up space. */
    public static LayoutBuilder spacer() {
        return new LayoutBuilder(ROW, 0);
    }

    /** A wrapping flow of the components. */
    public static LayoutBuilder flow(final int gap, final Component[] components) {
        final LayoutBuilder layout = new LayoutBuilder(FLOW, gap);
        for (final Component component : components) {
            layout.add(component);
        }
        return layout;
    }

    /** A row of a label followed by its control. */
    public static LayoutBuilder labelled(final int gap, final TextLabel label, final Component control) {
        final LayoutBuilder row = createRow(gap);
        row.add(label);
        row.add(control);
        return row;
    }

    /** Adds a child (a widget, or a binding that lives as long as the layout). */
    public void add(final Object child) {
        add(child, Float.NaN);
    }

    /** Adds a child that takes the given share of spare space (a nested layout its own weight). */
    public void add(final Object child, final float childWeight) {
        children.add(child);
        weights.add(childWeight);
        if (child instanceof Component) {
            ((Component) child).setParent(this);
        }
        layout.fireChanged(this);
        repaint();
    }

    /** The layout of the widget, which tells its listeners when children are added. */
    public LayoutChanges getLayout() {
        return layout;
    }

    /** Sizes every widget of the layout along the layout's main axis by the preset. */
    public void setChildSizing(final SizePreset preset) {
        for (final Object child : children) {
            if (child instanceof Component) {
                ((Component) child).setWidth(preset);
            }
        }
        repaint();
    }

    /** Adds a nested column, as a group of this layout, and returns it. */
    public LayoutBuilder createGroupLayout() {
        final LayoutBuilder group = createColumn((int) gap);
        add(group);
        return group;
    }


    /**
     * Ends the layout's building. Each child is laid out as it is added, and a row may still take
     * controls after its label (the synchronization pages), so nothing is left to do or to close.
     */
    public void finish() {
    }

    /** This layout's own share of spare space in its parent. */
    public void setWeight(final float weight) {
        this.weight = weight;
    }


    public void setSpacing(final int spacing) {
        setGap(spacing);
    }

    public void setGap(final long gap) {
        this.gap = gap;
        repaint();
    }


    public void setWrapping(final boolean wrapping) {
        this.wrapping = wrapping;
        repaint();
    }



    public void setId(final WidgetId id) {
        this.id = id;
    }


    /** Whether a separator line is drawn before this layout. */
    public BooleanSetting2 getSeparator() {
        return separator;
    }

    /** Sets the builder that fills this layout's content for a target object. */
    public void setModel(final TargetContentBuilder model) {
        this.model = model;
    }


    /**
     * Rows and columns give each child its natural length along the layout and share what is left
     * by weight, cutting off what does not fit; a flow wraps to a new line when a child does not fit.
     */
    @Override
    protected void layoutChildren() {
        dropLeftChildren();
        final boolean row = direction != COLUMN;
        final long length = row ? getWidth() : getHeight();
        final long across = row ? getHeight() : getWidth();
        if (direction == FLOW || wrapping) {
            long pos = 0, line = 0, lineSize = 0;
            for (final Object child : children) {
                if (!(child instanceof Component)) continue;
                final Component c = (Component) child;
                final LongSize size = c.getNaturalSize();
                if (pos > 0 && pos + size.getWidth() > getWidth()) {
                    pos = 0;
                    line += lineSize + gap;
                    lineSize = 0;
                }
                c.setBounds(pos, line, size.getWidth(), size.getHeight());
                pos += size.getWidth() + gap;
                lineSize = Math.max(lineSize, size.getHeight());
            }
            // The flow is as high as the lines it wrapped onto: a change is laid out again.
            if (line + lineSize != wrappedHeight) {
                wrappedHeight = line + lineSize;
                requestLayout();
            }
            return;
        }
        long used = 0;
        float total = 0;
        int count = 0;
        for (int i = 0; i < children.size(); i++) {
            if (!(children.get(i) instanceof Component)) continue;
            final LongSize size = ((Component) children.get(i)).getNaturalSize();
            used += row ? size.getWidth() : size.getHeight();
            total += weightOf(i);
            count++;
        }
        used += Math.max(0, count - 1) * gap;
        final long spare = Math.max(0, length - used);
        long pos = 0;
        for (int i = 0; i < children.size(); i++) {
            if (!(children.get(i) instanceof Component)) continue;
            final Component c = (Component) children.get(i);
            final LongSize size = c.getNaturalSize();
            final long extra = total > 0 ? (long) (spare * (weightOf(i) / total)) : 0;
            // A child that does not fit is cut short at the layout's end.
            final long at = Math.min(pos, length);
            final long own = Math.max(0, Math.min((row ? size.getWidth() : size.getHeight()) + extra, length - at));
            if (row) c.setBounds(at, 0, own, across);
            else c.setBounds(0, at, across, own);
            pos = at + own + gap;
        }
    }

    /**
     * The natural sizes of the children one after the other along the layout, gap apart, and the
     * largest across it; a flow measures as one line, as high as the lines it wrapped onto when it
     * was laid out last.
     */
    @Override
    protected LongSize measure() {
        dropLeftChildren();
        final boolean row = direction != COLUMN;
        long along = 0;
        long across = 0;
        int count = 0;
        for (final Object child : children) {
            if (child instanceof Component) {
                final LongSize size = ((Component) child).getNaturalSize();
                along += row ? size.getWidth() : size.getHeight();
                across = Math.max(across, row ? size.getHeight() : size.getWidth());
                count++;
            }
        }
        along += Math.max(0, count - 1) * gap;
        if (direction == FLOW || wrapping) {
            across = Math.max(across, wrappedHeight);
        }
        return row ? new LongSize(along, across) : new LongSize(across, along);
    }

    /** A widget that left the layout (given another parent, or none) takes no more room in it. */
    private void dropLeftChildren() {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i) instanceof Component && ((Component) children.get(i)).getParent() != this) {
                children.remove(i);
                weights.remove(i);
            }
        }
    }

    /**
     * The share of spare space of the child: the weight it was added with, else a nested layout's
     * own weight, else one for a widget that fills along the layout and none for the others.
     */
    private float weightOf(final int index) {
        final float w = weights.get(index);
        if (!Float.isNaN(w)) return w;
        final Object child = children.get(index);
        if (child instanceof LayoutBuilder) return ((LayoutBuilder) child).weight;
        final boolean row = direction != COLUMN;
        return child instanceof Component && (row ? ((Component) child).isFillWidth() : ((Component) child).isFillHeight())
            ? 1.0f : 0.0f;
    }
}
