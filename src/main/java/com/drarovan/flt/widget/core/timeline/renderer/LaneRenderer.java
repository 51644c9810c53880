package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

/**
 * Renders the lanes of a clip's timeline within the area to update, for the grid and source of the
 * clip.
 */
public class LaneRenderer extends BaseRowRenderer {
    private final Object gridContext;
    private final Object source;
    private boolean selected;
    private boolean state;

    public LaneRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 widget, final RenderContext context,
        final Object gridContext, final LongRectangle updateArea, final Object source) {
        super(graphics, widget, context, null, updateArea);
        this.gridContext = gridContext;
        this.source = source;
    }

    public Object getGridContext() {
        return this.gridContext;
    }

    public Object getSource() {
        return this.source;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /** Whether the lanes are drawn in their active state. */
    public boolean getState() {
        return this.state;
    }

    public void setState(final boolean state) {
        this.state = state;
    }
}
