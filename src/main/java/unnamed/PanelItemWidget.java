package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A widget that shows an item of a panel. It keeps the source it shows and the listener it tells
 * of its changes; clicks, drags and context menus reach it through the hooks below, which accept
 * a click inside its bounds and offer no drag or context action of their own.
 */
public abstract class PanelItemWidget extends Box {

    private WidgetSource source;
    private WidgetListener listener;

    protected PanelItemWidget() {
    }

    protected void init(final WidgetSource source, final WidgetListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public WidgetSource getSource() {
        return source;
    }

    public WidgetListener getListener() {
        return listener;
    }

    /** Whether a click at the point is the widget's; by default when it lies within bounds. */
    protected boolean acceptsClick(final double x, final double y, final InputModifiers modifiers,
            final DoubleRectangle bounds) {
        return bounds.contains(x, y);
    }

    /** Hook run when the widget is clicked. */
    protected void onClick(final ClickGesture gesture) {
    }

    /** The drag that a press starts on the widget, or null for none. */
    protected AbstractDragInteraction createDragInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }

    /** The entry the widget adds to its context menu, or null for none. */
    protected NamedConsumerWidget createContextAction(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    /** The widget's context menu holds the entry it adds at the point (createContextAction). */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers) {
        addMenuAction(menu, createContextAction(x, y, modifiers));
    }

    private PanelSource panelSource;
    private final ValueCell horizontalSource = new ValueCell(null);
    private final ValueCell verticalSource = new ValueCell(null);
    private SizingMode fillMode = SizingMode.NONE;
    private SizingMode clipMode = SizingMode.NONE;

    /** Sets the panel up for the source whose items it shows. */
    protected void setupPanel(final PanelSource source) {
        this.panelSource = source;
    }

    public PanelSource getPanelSource() {
        return panelSource;
    }

    /** Where the panel stands across (its horizontal scroll position). */
    public ValueCell getHorizontalSource() {
        return horizontalSource;
    }

    /** Where the panel stands down (its vertical scroll position). */
    public ValueCell getVerticalSource() {
        return verticalSource;
    }

    /** Makes the target follow the value: it takes the value now and at each change. */
    protected void bindTo(final ValueCell target, final Listenable value) {
        target.setValue(value.getValue());
        value.addListener(event -> target.setValue(value.getValue()));
    }

    /** How the content is sized against the panel. */
    public void setFillMode(final SizingMode mode) {
        this.fillMode = mode;
        invalidateLayout();
    }

    public SizingMode getFillMode() {
        return fillMode;
    }

    /** How the content is clipped against the panel. */
    public void setClipMode(final SizingMode mode) {
        this.clipMode = mode;
        repaint();
    }

    public SizingMode getClipMode() {
        return clipMode;
    }
}
