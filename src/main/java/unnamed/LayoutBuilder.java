package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layout widget that places its children in a row, a column or a wrapping flow, with a gap
 * between them; each child may carry a weight that shares out spare space.
 */
public class LayoutBuilder extends Component {
    private static final int ROW = 0;
    private static final int COLUMN = 1;
    private static final int FLOW = 2;

    private final int direction;
    private final List<Object> children = new ArrayList<>();
    private final List<Float> weights = new ArrayList<>();
    private final BooleanSetting2 separator = new BooleanSetting2(false);
    private long gap;
    private float weight = 1.0f;
    private boolean wrapping;
    private boolean finished;
    private WidgetId id;
    private ContentBuilder model;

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
        add(child, 1.0f);
    }

    /** Adds a child that takes the given share of spare space. */
    public void add(final Object child, final float childWeight) {
        assert !finished;
        children.add(child);
        weights.add(childWeight);
        if (child instanceof Component) {
            ((Component) child).setParent(this);
        }
        repaint();
    }

    /** Adds a nested column, as a group of this layout, and returns it. */
    public LayoutBuilder createGroupLayout() {
        final LayoutBuilder group = createColumn((int) gap);
        add(group);
        return group;
    }

    public List<Object> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public float getWeight(final int index) {
        return weights.get(index);
    }

    /** Ends building: no children are added afterwards. */
    public void finish() {
        finished = true;
    }

    /** This layout's own share of spare space in its parent. */
    public void setWeight(final float weight) {
        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }

    public void setSpacing(final int spacing) {
        setGap(spacing);
    }

    public void setGap(final long gap) {
        this.gap = gap;
        repaint();
    }

    public long getGap() {
        return gap;
    }

    public void setWrapping(final boolean wrapping) {
        this.wrapping = wrapping;
        repaint();
    }

    public boolean isWrapping() {
        return wrapping || direction == FLOW;
    }

    public boolean isRow() {
        return direction != COLUMN;
    }

    public void setId(final WidgetId id) {
        this.id = id;
    }

    public WidgetId getId() {
        return id;
    }

    /** Whether a separator line is drawn before this layout. */
    public BooleanSetting2 getSeparator() {
        return separator;
    }

    /** Sets the builder that fills this layout's content. */
    public void setModel(final ContentBuilder model) {
        this.model = model;
    }

    public ContentBuilder getModel() {
        return model;
    }
}
