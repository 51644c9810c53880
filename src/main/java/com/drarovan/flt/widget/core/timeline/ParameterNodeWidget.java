package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import unnamed.ParameterNode;

/**
 * The widget of a parameter event in a timeline editor, drawn in the editor's accent colour. It is
 * one of the editor's note timelines (TimelineEditorBase configures it as one).
 */
public class ParameterNodeWidget extends AbstractNoteTimeline {
    private ParameterNode node;
    /** Whether the widget was made for an editor that sits in a parent panel (its owner flag). */
    private boolean owner;
    private Object accentColor;

    public static ParameterNodeWidget create(final ParameterNode node, final boolean owner) {
        final ParameterNodeWidget widget = new ParameterNodeWidget();
        widget.initialize(node, owner);
        return widget;
    }

    protected ParameterNodeWidget() {
    }

    protected final void initialize(final ParameterNode node, final boolean owner) {
        this.node = node;
        this.owner = owner;
    }

    public ParameterNode getNode() {
        return this.node;
    }

    /**
     * The parameter event the widget shows, when the rectangle (in the widget's coordinates)
     * overlaps the widget.
     */
    @Override
    public Collection findNotesIn(final DoubleRectangle rect) {
        final List found = new ArrayList();
        if (this.node != null && rect.getMaxX() >= 0 && rect.getMinX() <= getWidth()
                && rect.getMaxY() >= 0 && rect.getMinY() <= getHeight()) {
            found.add(this.node);
        }
        return found;
    }

    public Object getAccentColor() {
        return this.accentColor;
    }

    public void setAccentColor(final Object accentColor) {
        this.accentColor = accentColor;
        repaint();
    }
}
