package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one widget for each item of its source, made by its factory and laid out in a row or a
 * column (or in several columns), with spacing between them. A message list source is followed:
 * the widgets are made again whenever the list changes.
 */
public class ObjectBase<T> extends Component {

    private Orientation orientation;
    private int columns = 1;
    private double spacing;
    private boolean stretch;
    private Object source;
    private ComponentModel factory;
    private java.util.function.Predicate<Object> filter;
    private boolean autoSize;
    private final List<Object> items = new ArrayList<>();
    private final List<Component> widgets = new ArrayList<>();
    private final Map<Object, Component> widgetByItem = new IdentityHashMap<>();
    private final BooleanValue2 sourceObserver = new AbstractMessageHandler() {
        @Override
        protected void onMessages(MessageList messages) {
            rebuild();
        }
    };

    /** A vertical box, as {@link #create()} makes it. */
    protected ObjectBase() {
        this(Orientation.VERTICAL);
    }

    protected ObjectBase(final Orientation orientation) {
        this.orientation = orientation;
    }

    public static ObjectBase create() {
        return new ObjectBase(Orientation.VERTICAL);
    }

    public static ObjectBase create(final Orientation orientation) {
        return new ObjectBase(orientation);
    }

    public static ObjectBase createDefault() {
        return create();
    }

    public static ObjectBase forOrientation(final Orientation orientation) {
        return new ObjectBase(orientation);
    }

    public static ObjectBase vertical() {
        return new ObjectBase(Orientation.VERTICAL);
    }

    public static ObjectBase horizontal() {
        return new ObjectBase(Orientation.HORIZONTAL);
    }

    public void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
        layoutWidgets();
    }

    /** Sets the orientation from its stored form, its ordinal (1 = vertical). */
    public void setLayoutMode(final int mode) {
        setOrientation(Orientation.fromValue(mode));
    }

    public void setColumns(final int columns) {
        this.columns = Math.max(1, columns);
        layoutWidgets();
    }

    public void setSpacing(final float spacing) {
        this.spacing = spacing;
        layoutWidgets();
    }

    /** The spacing between the items, given as the kind number the layouts use (Layout.withKind). */
    public void setKind(final int kind) {
        setSpacing(kind);
    }

    public void setSpacing(final int spacing) {
        setSpacing((float) spacing);
    }

    /** Whether the widgets are stretched across the whole width (or height) of this one. */
    public void setStretch(final boolean stretch) {
        this.stretch = stretch;
        layoutWidgets();
    }

    public void setFactory(final ComponentModel factory) {
        this.factory = factory;
        rebuild();
    }

    public void setWidgetFactory(final ComponentModel factory) {
        setFactory(factory);
    }

    /** The items to show: a message list (which is followed), any other collection, or an array. */
    public void setSource(final Object source) {
        if (this.source instanceof MessageList) {
            ((MessageList) this.source).removeObserver(sourceObserver);
        }
        this.source = source;
        if (source instanceof MessageList) {
            ((MessageList) source).addObserver(sourceObserver);
        }
        rebuild();
    }

    public void setItems(final Object items) {
        setSource(items);
    }

    /** Shows a widget for each item of the list. */
    public void setContent(final List items) {
        setSource(items);
    }

    public void setData(final Object data) {
        setSource(data);
    }

    /** Shows the one item; a value that is a collection (such as a device list) shows its items. */
    public void setValue(final Object item) {
        setSource(item instanceof java.util.Collection ? item : new Object[] {item});
    }

    public void setItemFactory(final ComponentModel factory) {
        setFactory(factory);
    }

    public void setModel(final ComponentModel factory) {
        setFactory(factory);
    }

    /** Shows only the items of the source that the filter accepts; null shows all. */
    public void setFilter(final java.util.function.Predicate<Object> filter) {
        this.filter = filter;
        rebuild();
    }

    /** Sizes the list to its widgets along its orientation. */
    public void setAutoSize(final boolean autoSize) {
        this.autoSize = autoSize;
        layoutWidgets();
    }

    private void rebuild() {
        for (final Component widget : widgets) {
            widget.setParent(null);
        }
        items.clear();
        widgets.clear();
        widgetByItem.clear();
        if (source instanceof MessageList) {
            items.addAll(((MessageList) source).getValue());
        } else if (source instanceof Iterable) {
            for (final Object item : (Iterable<?>) source) {
                items.add(item);
            }
        } else if (source instanceof Object[]) {
            items.addAll(List.of((Object[]) source));
        }
        if (filter != null) {
            items.removeIf(filter.negate());
        }
        if (factory != null) {
            for (final Object item : items) {
                final Component widget = factory.createWidget(item);
                if (widget != null) {
                    widget.setParent(this);
                    widgets.add(widget);
                    widgetByItem.put(item, widget);
                }
            }
        }
        layoutWidgets();
    }

    /** As long as the widgets measure, one after the other in each column, and as broad as the broadest in each. */
    @Override
    protected LongSize measure() {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        final long[] along = new long[columns];
        long broadest = 0;
        for (int i = 0; i < widgets.size(); i++) {
            final Component widget = widgets.get(i);
            along[i % columns] += (i >= columns ? Math.round(spacing) : 0) + (horizontal ? widget.measuredWidth() : widget.measuredHeight());
            broadest = Math.max(broadest, horizontal ? widget.measuredHeight() : widget.measuredWidth());
        }
        final long end = java.util.Arrays.stream(along).max().orElse(0);
        return horizontal ? new LongSize(end, broadest * columns) : new LongSize(broadest * columns, end);
    }

    /** A layout places the widgets in line, as they measure (not on top of each other). */
    @Override
    protected void layoutContent() {
        layoutWidgets();
    }

    /** Places the widgets one after the other along the orientation, as they measure, filling columns in turn. */
    private void layoutWidgets() {
        final boolean horizontal = orientation == Orientation.HORIZONTAL;
        final long across = horizontal ? getHeight() : getWidth();
        final long cell = columns > 1 ? across / columns : across;
        final double[] along = new double[columns];
        for (int i = 0; i < widgets.size(); i++) {
            final Component widget = widgets.get(i);
            final int column = i % columns;
            final long length = horizontal ? widget.measuredWidth() : widget.measuredHeight();
            final long breadth = stretch || columns > 1 ? cell : (horizontal ? widget.layoutHeight(cell) : widget.layoutWidth(cell));
            final long position = Math.round(along[column]);
            if (horizontal) {
                widget.setBounds(position, column * cell, length, breadth);
            } else {
                widget.setBounds(column * cell, position, breadth, length);
            }
            along[column] += length + spacing;
        }
        if (autoSize) {
            // As long as the widgets measure, one after the other in each column, and as broad as the broadest in each.
            final long[] ends = new long[columns];
            long broadest = 0;
            for (int i = 0; i < widgets.size(); i++) {
                final Component widget = widgets.get(i);
                ends[i % columns] += (i >= columns ? Math.round(spacing) : 0) + (horizontal ? widget.measuredWidth() : widget.measuredHeight());
                broadest = Math.max(broadest, horizontal ? widget.measuredHeight() : widget.measuredWidth());
            }
            final long end = java.util.Arrays.stream(ends).max().orElse(0);
            setNaturalSize(horizontal ? new LongSize(end, broadest * columns) : new LongSize(broadest * columns, end));
        }
        repaint();
    }

    /** The widget made for item, or null. */
    public Component getComponentFor(final Object item) {
        return widgetByItem.get(item);
    }

    public Component getItem(final Object item) {
        return getComponentFor(item);
    }

    public Component getComponent(final Object item) {
        return getComponentFor(item);
    }

    public int getItemCount() {
        return widgets.size();
    }

    public int getCount() {
        return getItemCount();
    }

    /** The widget at index, in the order of the source. */
    public Component getItemAt(final int index) {
        return widgets.get(index);
    }

    private long start(final Component widget) {
        return orientation == Orientation.HORIZONTAL ? widget.getBounds().getX() : widget.getBounds().getY();
    }

    private long length(final Component widget) {
        return orientation == Orientation.HORIZONTAL ? widget.getWidth() : widget.getHeight();
    }

    /** Where the last widget ends along the orientation; 0 without widgets. */
    /**
     * The index in the source of the first item the list shows: 0 unless the filter hides the
     * source's leading items.
     */
    public long getOffset() {
        if (items.isEmpty()) {
            return 0L;
        }
        final Object first = items.get(0);
        long index = 0L;
        final Iterable<?> all = source instanceof MessageList ? ((MessageList) source).getValue()
                : source instanceof Iterable ? (Iterable<?>) source
                : source instanceof Object[] ? List.of((Object[]) source) : List.of();
        for (final Object item : all) {
            if (item == first) {
                return index;
            }
            index++;
        }
        return 0L;
    }

    public long getContentEnd() {
        long end = 0;
        for (final Component widget : widgets) {
            end = Math.max(end, start(widget) + length(widget));
        }
        return end;
    }

    public double getExtent() {
        return getContentEnd();
    }

    /**
     * The index of the widget at position along the orientation, or -(insertion index) - 1 when
     * the position lies between widgets.
     */
    public int indexAt(final double position) {
        for (int i = 0; i < widgets.size(); i++) {
            final Component widget = widgets.get(i);
            final long start = start(widget);
            if (position < start) {
                return -i - 1;
            }
            if (position < start + length(widget)) {
                return i;
            }
        }
        return -widgets.size() - 1;
    }

    private int mode;

    /** How the list shows its items; 0 is the plain list. */
    public void setMode(final int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    private int length;

    /** The gap, in unscaled pixels, kept free at the list's end for an insertion marker. */
    public void setLength(final int length) {
        this.length = Math.max(0, length);
        layoutWidgets();
    }

    public long getSize() {
        return length;
    }
}
