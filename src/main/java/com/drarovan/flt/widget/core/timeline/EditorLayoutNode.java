package com.drarovan.flt.widget.core.timeline;


/**
 * Timeline widget that is laid out.
 */
public abstract class EditorLayoutNode extends com.drarovan.flt.widget.core.timeline.EditorPainter {

    protected EditorLayoutNode() {
    }
}
