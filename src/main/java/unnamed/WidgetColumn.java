/*
 * Holds a column's children in adding order plus its background, foreground, text style, vertical
 * and fill-width values, which the setters store without checks. getStyle hands out a callback:
 * given a state it can listen to, it subscribes a repaint to that state's changes and keeps it as
 * the active state; every call repaints once at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that lays its children out in a column.
 */
public class WidgetColumn extends com.drarovan.flt.widget.core.timeline.EditorState {
    /**
     * Kept in the order add was called; duplicates and nulls are accepted, and getChildren hands
     * back this same list, so callers can change it.
     */
    private final List children = new ArrayList();
    private Object background;
    private Object foreground;
    private Object textStyle;
    private boolean vertical;
    private boolean fillWidth;

    public void add(final Object child) {
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public List getChildren() {
        return children;
    }

    public Object getBackground() {
        return background;
    }

    public void setBackground(final Object background) {
        this.background = background;
    }

    public Object getForeground() {
        return foreground;
    }

    public void setForeground(final Object foreground) {
        this.foreground = foreground;
    }

    public Object getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(final Object textStyle) {
        this.textStyle = textStyle;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(final boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isFillWidth() {
        return fillWidth;
    }

    public void setFillWidth(final boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    protected WidgetColumn() {
    }

    public static WidgetColumn create() {
        return new WidgetColumn();
    }

    private Listenable activeState;

    /**
     * The style of the column, which follows an active state (StyleBindings): the column is
     * painted again whenever the state changes.
     */
    public java.util.function.Consumer<Object> getStyle() {
        return state -> {
            // A state that is not Listenable, null included, only repaints once and leaves the
            // active state as it was.
            if (state instanceof Listenable) {
                activeState = (Listenable) state;
                activeState.addListener(event -> repaint());
            }
            repaint();
        };
    }
}
