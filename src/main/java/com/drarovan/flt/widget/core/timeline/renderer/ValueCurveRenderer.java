/*
 * Paint tool that draws a value curve as the pointer moves and picks its colours at press time.
 * onPress sets the fill and stroke colours, and onMove extends the path to the current point.
 * onEnter and onDragEnd set the line width, and onExit or onCancel finish with the fill or the
 * stroke colour respectively.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.CurveItem;
import unnamed.CurveSegment;

public class ValueCurveRenderer extends AbstractPaintTool
{

    public ValueCurveRenderer(final GraphicsContext gc, final Component component, final double rangeStartOffsetPixel,
            final double rangeEndOffsetPixel, final Color3 baseColor, final boolean visible, final boolean labelsVisible,
            final boolean fillEnabled, final boolean outlineEnabled, final List breakpoints, final RenderContext config)
    {
        super(gc, component, rangeStartOffsetPixel, rangeEndOffsetPixel, baseColor, visible, labelsVisible, fillEnabled, outlineEnabled, breakpoints, config);
    }

    @Override
    public void onPress(final double x, final double y, final CurveItem item)
    {
        super.onPress(x, y, item);

        final CurveSegment jumpCurveSegment = item.getLinkedSegment();
        // A linked segment, when present, stands in for the pressed item in the partial checks.
        final CurveItem sourceItem = (jumpCurveSegment != null) ? (CurveItem) jumpCurveSegment : item;
        final boolean isLeftPartial = NoteStateLookup.containsPartial(sourceItem, true, segments);
        final boolean isRightPartial = NoteStateLookup.containsPartial(sourceItem, false, segments);

        final Color3 scratchColor = NoteColors.selectColor(trackContext, true, false, visible, enabled);
        final Color3 partialColor = NoteColors.selectColor(trackContext, singleLane, true, visible, enabled);

        // A partial match on the left picks the partial colour for the fill, and one on the right
        // picks it for the stroke; otherwise each uses the scratch colour.
        fillColor = (isLeftPartial) ? partialColor : scratchColor;
        strokeColor = (isRightPartial) ? partialColor : scratchColor;
    }

    @Override
    public void onMove(final double x, final double y)
    {
        super.onMove(x, y);
        painter.lineTo(xPos, yPos);
    }

    @Override
    public void onEnter()
    {
        final double segmentWidth = getScaledWidth();
        painter.setLineThickness(segmentWidth);
    }

    @Override
    public void onExit()
    {
        painter.setColor(fillColor);
        painter.restoreClip();
    }

    @Override
    public void onDragEnd()
    {
        painter.newSubPath();
        // Starts a new sub-path and records the current x as lastX before the width is reset.
        lastX = xPos;
        final double scaleFactor = getScaledWidth();
        painter.setLineThickness(scaleFactor);
    }

    private double getScaledWidth()
    {
        // The width is the painter's pixel scale times one.
        return painter.getPixelScale() * 1.0;
    }

    @Override
    public void onCancel()
    {
        painter.setColor(strokeColor);
        painter.restoreClip();
    }
}
