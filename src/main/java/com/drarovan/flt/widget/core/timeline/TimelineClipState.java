package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;
import unnamed.Controllable;
import unnamed.InputModifiers;
import unnamed.TimelineLayoutHost;
import unnamed.WidgetEvent;
import com.drarovan.base.geom.LongSize;

/**
 * State widget of the timeline clips: the level that the clip widgets' editor-side accessors hand
 * out. Its hooks say what the widget allows; the timeline widgets decide them from their model.
 */
public abstract class TimelineClipState extends TrackLaneWidget implements unnamed.DocumentPanel {

    private boolean hovered;

    protected TimelineClipState() {
    }

    /** Whether the pointer is over the widget. */
    public boolean isHovered() {
        return hovered;
    }

    /** Called as the pointer enters (true) or leaves (false) the widget. */
    protected void setHovered(boolean value) {
        hovered = value;
        repaint();
    }

    /** Whether the content can be edited; it can unless a widget's model says otherwise. */
    public boolean isEditable() {
        return true;
    }

    /** Whether the widget takes the keyboard focus; not unless a widget asks for it. */
    public boolean acceptsFocus() {
        return false;
    }

    /** The layout host the widget lies in. */
    public abstract TimelineLayoutHost getLayoutHost();

    /** Whether an edit can start at the point with the modifiers: whenever the content is editable. */
    protected boolean canEditAt(double x, double y, InputModifiers modifiers) {
        return isEditable();
    }

    /** Whether an item is a selection marker rather than content; none is by default. */
    protected boolean isSelectionMarker(Object o) {
        return false;
    }

    /** Whether an item only holds the place of content that is not there yet. */
    protected boolean isPlaceholder(Object o) {
        return false;
    }

    /** An event sent to the widget; the widgets that act on events take them up. */
    public void handleWidgetEvent(WidgetEvent event) {
    }

    /** The step the widget's size grows by; none by default. */
    protected LongSize computeSizeIncrement() {
        return LongSize.zero();
    }

    /** The first step of setting the widget up (the document widgets' name of initBase()). */
    protected void beginInit() {
        initBase();
    }

    /** The theme the widget has or takes from its parent, whatever a subclass makes of getTheme. */
    public unnamed.ThemeRoot getThemeRoot() {
        return super.getTheme();
    }

    /** Shows the part as the widget's content. */
    protected void addPaintable(unnamed.Paintable part) {
        setContent(part);
    }

    /** Gives the handle the label's text now and at each change of the label. */
    protected void bindLabel(com.drarovan.ramona.core.ParamHandle target, unnamed.LabelValue label) {
        target.setValue(label.getValue());
        label.addListener(event -> target.setValue(label.getValue()));
    }

    /** The binding of the widget to the style it is painted with; subclasses read it as their theme binding. */
    private unnamed.StyleBinding styleBinding;

    /** The binding of the widget to the style it is painted with: the theme it is drawn with, until one is bound. */
    public unnamed.StyleBinding getStyleBinding() {
        if (styleBinding == null) {
            styleBinding = new com.drarovan.flt.widget.theme.ComponentThemeBinding(this);
        }
        return styleBinding;
    }
}
