package com.drarovan.flt.widget.core.timeline;


/**
 * Timeline widget that handles input.
 */
public abstract class EditorHandler extends com.drarovan.flt.widget.core.timeline.EditorState {

    protected EditorHandler() {
    }
}
