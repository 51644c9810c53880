package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A widget that shows an item of a panel. It keeps the source it shows and the listener it tells
 * of its changes; clicks, drags and context menus reach it through the hooks below, which accept
 * a click inside its bounds and offer no drag or context action of their own.
 */
public abstract class PanelItemWidget extends AbstractTimelineBase {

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
}
