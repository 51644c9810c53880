/*
 * Sets up ClipLabelRenderer for a clip lane widget with true as its final constructor flag, adding
 * no drawing or hit-test code of its own.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;

public class NoteRenderer extends ClipLabelRenderer {

    public NoteRenderer(GraphicsContext graphics, ClipLaneWidget lane, RenderContext context, NoteSelection selection,
            LongRectangle area) {
        super(graphics, lane, context, selection, area, true);
    }

}
