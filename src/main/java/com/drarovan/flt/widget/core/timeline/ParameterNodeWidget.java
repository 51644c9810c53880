package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ParameterNode;
import unnamed.TimelineEditor;

/**
 * The widget of a parameter event in a timeline editor, drawn in the editor's accent colour.
 */
public class ParameterNodeWidget extends Component {
    private ParameterNode node;
    private TimelineEditor editor;
    private Object accentColor;

    public static ParameterNodeWidget create(final ParameterNode node, final TimelineEditor editor) {
        final ParameterNodeWidget widget = new ParameterNodeWidget();
        widget.initialize(node, editor);
        return widget;
    }

    protected ParameterNodeWidget() {
    }

    protected final void initialize(final ParameterNode node, final TimelineEditor editor) {
        this.node = node;
        this.editor = editor;
    }

    public ParameterNode getNode() {
        return this.node;
    }

    /** The editor the widget is shown in. */
    public TimelineEditor getEditor() {
        return this.editor;
    }

    public Object getAccentColor() {
        return this.accentColor;
    }

    public void setAccentColor(final Object accentColor) {
        this.accentColor = accentColor;
        repaint();
    }
}
