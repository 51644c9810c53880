package com.drarovan.flt.widget.core.timeline.renderer;

/**
 * A renderer that draws the items of a note timeline.
 */
public interface TimelineItemRenderer {

}
