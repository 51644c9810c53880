package unnamed;

import com.drarovan.base.geom.LongSize;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Panel builder widget, as its callers build and set it up. It shows its rows one below the other
 * (side by side when made as a row), the gap apart: the ones added, or one made by the row factory
 * for each item of its rows value; while it has none it shows its empty content.
 */
public class PanelBuilder extends Component {
    private ValueModel model;
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;
    private final PanelStyleSpec style = new PanelStyleSpec();
    private Spacing padding = Spacing.none();
    private Spacing margin = Spacing.none();
    private Function rowFactory;
    private final ValueCell rows = new ValueCell(Collections.emptyList());
    private boolean row;
    private ClipContent source;
    private ContentNode emptyContent;

    public PanelBuilder() {
        rows.addListener(event -> showRows());
    }

    public void add(WidgetBase widgetBase) {
        children.add(widgetBase);
    }

    public void add(Component component) {
        children.add(component);
        component.setParent(this);
        setContent(null);
    }

    public void addGap(int value) {
        this.value = value;
    }

    public void addSpacing(int value) {
        this.value = value;
    }

    public PanelStyleSpec getStyle() {
        return style;
    }

    /** The space inside the panel around its rows. */
    public void setPadding(final Spacing padding) {
        this.padding = padding;
        repaint();
    }

    public Spacing getPadding() {
        return padding;
    }

    /** The space around the panel. */
    public void setMargin(final Spacing margin) {
        this.margin = margin;
        repaint();
    }

    public Spacing getMargin() {
        return margin;
    }

    public void setRowFactory(Function factory) {
        this.rowFactory = factory;
    }

    /** The items the row factory makes the rows of, as a value that can be bound. */
    public ValueCell getRows() {
        return rows;
    }

    /** Makes the rows of the items again, or shows the empty content for none. */
    private void showRows() {
        for (Object child : children) {
            ((Component) child).setParent(null);
        }
        children.clear();
        for (Object item : (List) rows.getValue()) {
            add((Component) rowFactory.apply(item));
        }
        setContent(children.isEmpty() ? emptyContent : null);
    }

    /** What the panel shows while it has no rows. */
    public void setEmptyContent(ContentNode content) {
        this.emptyContent = content;
        if (children.isEmpty()) {
            setContent(content);
        }
    }

    public void setSource(ClipContent clipContent) {
        this.source = clipContent;
    }

    /** The number of rows added so far. */
    public int size() {
        return children.size();
    }

    public static PanelBuilder create() {
        return new PanelBuilder();
    }

    public static PanelBuilder createRow() {
        final PanelBuilder builder = new PanelBuilder();
        builder.row = true;
        return builder;
    }

    /** Shows and edits the model's value; null shows nothing. */
    public void bind(ValueModel model) {
        this.model = model;
        repaint();
    }

    /**
     * A builder styled by the theme fragment; a compact one has no margin around its rows.
     */
    public static PanelBuilder create(Object fragment, boolean compact) {
        final PanelBuilder builder = new PanelBuilder();
        builder.fragment = fragment;
        if (!compact) {
            builder.margin = Spacing.standard();
        }
        return builder;
    }

    /** The style fragment the builder was made with, or null. */
    public Object getFragment() {
        return fragment;
    }

    /** How the builder's width follows the room it gets. */
    public void setWidthHint(SizePolicy widthHint) {
        this.widthHint = widthHint;
        invalidateLayout();
    }

    private Object fragment;
    private SizePolicy widthHint;

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), !row, value, 0.0f, -1.0f, 0, 0, getWidth(), getHeight());
    }

    @Override
    protected LongSize measure() {
        return measureLine(getChildComponents(), !row, value);
    }
}
