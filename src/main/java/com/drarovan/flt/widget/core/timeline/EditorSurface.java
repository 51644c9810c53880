package com.drarovan.flt.widget.core.timeline;


/**
 * Timeline widget with a drawing surface.
 */
public abstract class EditorSurface extends com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline {

    protected EditorSurface() {
    }
}
