/*
 * Panel state that keeps a list of children, display settings (background, foreground, text style,
 * orientation, fill) and list settings: label and tooltip providers, interactivity, a selection
 * handler and items. Nearly every member only stores what callers set; getTooltip alone derives a
 * value. The titled flag is fixed when the panel is made, through create or a subclass
 * constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A panel that lists items under a title; its items can be selected.
 */
public class TitledListPanel extends com.drarovan.flt.widget.core.timeline.EditorState {
    /**
     * The list accepts duplicates and nulls, and add appends without any check.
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

    /**
     * Returns the live list rather than a copy, so a caller's changes to it change the panel's
     * children.
     */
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
    /**
     * Final, so a panel cannot switch between titled and untitled after it is built.
     */
    private final boolean titled;
    private Object labelProvider;
    private Function tooltipFunction;
    private Object tooltipProvider;
    private boolean interactive;
    private Object selectionHandler;
    private Object items;
    /**
     * Each panel gets its own fresh object here, and getSelectionTarget returns that same instance
     * on every call.
     */
    private final Object selectionTarget = new Object();

    protected TitledListPanel(final boolean titled) {
        this.titled = titled;
    }

    public static TitledListPanel create(final boolean titled) {
        return new TitledListPanel(titled);
    }

    public void setLabelProvider(final Object labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setTooltipFunction(final Function tooltipFunction) {
        this.tooltipFunction = tooltipFunction;
    }

    public void setTooltipProvider(final Object tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    /** The tooltip of the item, from the tooltip function. */
    public String getTooltip(final Object item) {
        // Without a tooltip function the result is null. String.valueOf turns a null the function
        // returns into the text "null", not a null result.
        return tooltipFunction != null ? String.valueOf(tooltipFunction.apply(item)) : null;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    public void setSelectionHandler(final Object selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public Object getItems() {
        return items;
    }

    public void setItems(final Object items) {
        this.items = items;
    }

    /** What the selection of the panel is bound to. */
    public Object getSelectionTarget() {
        return selectionTarget;
    }
}
