/*
 * Draws each onset in a band as a one-pixel vertical line from the band's top to its bottom.
 * computeItemBounds gives a rectangle 1 wide, centred on the time position rounded to the
 * half-pixel grid. draw uses that rectangle only to skip items outside the visible bounds, then
 * strokes the line at the same position. The colour comes from NoteColors.onsetMarkerColor: black
 * when the context reports the item selected, otherwise the scheme's onset colour, with opacity
 * rising with the item's value.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.EventSource;
import unnamed.ItemData;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PaintTarget;

public class OnsetMarkerRenderer extends BandRenderer {
    public OnsetMarkerRenderer(GraphicsContext graphics, AbstractNoteTimeline model, RenderContext context, NoteSelection noteSelection, LongRectangle lastKnownBounds, int viewId, double top, double height) {
        super(graphics, model, context, noteSelection, lastKnownBounds, viewId, top, height);
    }

    @Override
    protected double measureOffset(Object item, double value) {
        // Every marker spans the full band height.
        return height;
    }

    @Override
    public void draw(ItemData item, ClipContent clip, ParameterHost model, PaintTarget target, double time, double value,
                     double lane, int timelineIndex, boolean isDraggedAway, boolean isHovered, boolean isSelected) {

        DoubleRectangle rect = computeItemBounds(item, clip, target, time, value, lane, timelineIndex);
        double xPos = TimelineGridSnap.roundToHalfOffset(toPixels(time));
        // A missing parameter host counts as accepting the target.
        boolean isContained = model == null || model.accepts(target);
        if (rect.intersects(bounds)) {
            boolean selectionState = getContext().isSelected(item);
            GraphicsContext g = getGraphics();
            Color3 color = NoteColors.onsetMarkerColor(getTimeline(), isDraggedAway, isHovered, isSelected, selectionState, isContained, item.getValue());
            double startY = top;
            double endY = top + height;

            // single vertical line across the band at the onset position
            g.setColor(color);
            g.moveTo(xPos, startY);
            g.lineTo(xPos, endY);
            g.restoreClip();

        }
    }

    @Override
    public DoubleRectangle computeItemBounds(EventSource item, ClipContent clip, PaintTarget model, double timePos, double value, double laneSize, long viewId) {
        double width = 1;
        // Shifting by 0.5 centres the 1-wide rectangle on xPos, the same x that draw strokes at.
        double xPos = TimelineGridSnap.roundToHalfOffset(toPixels(timePos)) - 0.5;
        return new DoubleRectangle(xPos, top, width, height);
    }


}
