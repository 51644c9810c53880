package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ParameterNode;

/**
 * The widget of a parameter event in a timeline editor, drawn in the editor's accent colour.
 */
public class ParameterNodeWidget extends Component {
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

    /** Whether the widget was made for an editor that sits in a parent panel. */
    public boolean isOwner() {
        return this.owner;
    }

    public Object getAccentColor() {
        return this.accentColor;
    }

    public void setAccentColor(final Object accentColor) {
        this.accentColor = accentColor;
        repaint();
    }
}
