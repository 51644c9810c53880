package com.drarovan.flt.widget.core.timeline.renderer;

/**
 * A renderer that draws a layer of notes over a note timeline, such as the selection.
 */
public interface NoteLayerRenderer {

}
