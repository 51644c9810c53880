/*
 * Drag interaction that marks a split point or range on a timeline and hands it to a subclass. The
 * start value is fixed at construction, and each drag event converts the pointer x to a local
 * value, stores it as the end and repaints. onKeyPressed draws a vertical line when start and end
 * match, or a filled band between them otherwise. On gesture end the pointer's value goes to
 * applySplit together with the start value. Release commits the start x's value through the
 * context's controller, and endSession calls that controller's finish.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import unnamed.GestureStartEvent;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Color3;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureEvent;
import unnamed.InputModifiers;
import unnamed.NoteSelection;

public abstract class AbstractSplitInteraction extends AbstractDragInteraction
{
    private final double startValue;
    /**
     * Begins equal to startValue, so until a drag moves it the preview is a single line.
     */
    private double endValue;

    public AbstractSplitInteraction(final double value)
    {
        startValue = value;
        endValue = value;
    }

    @Override
    protected void onRelease(final InputModifiers modifiers)
    {
        super.onRelease(modifiers);
        final TimelineWidget2 timeline = getTimeline();
        // The committed value comes from the drag's start x, not from where the drag ended.
        commitSplitPoint(timeline.toLocalValue(timeline.xToTime(getStartX()), modifiers));
    }

    @Override
    protected void endSession()
    {
        super.endSession();
        finishSplit();
    }

    @Override
    public void onGesture(final GestureStartEvent event)
    {
        super.onGesture(event);
    }

    @Override
    public void onGestureEnd(final GestureEndEvent event)
    {
        final TimelineWidget2 timeline = getTimeline();
        // Converted the same way as in onDragEvent: pointer x to time, then to a local value under
        // the event's modifiers.
        final double split = timeline.toLocalValue(timeline.xToTime(event.getAbsolute()), event.getModifiers());
        applySplit(startValue, split);
        detachFromView();
    }

    protected abstract void applySplit(double startValue, double split);

    @Override
    public boolean acceptsDrag()
    {
        return true;
    }

    @Override
    public boolean acceptsKeyPress()
    {
        return true;
    }

    @Override
    public void onDragEvent(final DragEvent event)
    {
        final TimelineWidget2 timeline = getTimeline();
        endValue = timeline.toLocalValue(timeline.xToTime(event.getAbsolute()), event.getModifiers());
        getTimeline().repaint();
    }

    @Override
    protected void onKeyPressed(final GraphicsContext graphics)
    {
        super.onKeyPressed(graphics);
        final TimelineWidget2 timeline = getTimeline();
        // Drawing is inset 2 pixels at top and bottom: a 100-pixel-high timeline gives a span from
        // y 2 to y 98.
        final long height = timeline.getPixelHeight() - 2 * 2;
        graphics.setLineThickness(timeline.scaledPixels(3));
        graphics.setColor(Color3.SPLIT_LINE);
        if (endValue == startValue)
        {
            final double x = timeline.timeToX(startValue);
            graphics.moveTo(x, 2);
            graphics.lineTo(x, 2 + height);
            graphics.restoreClip();
        }
        else
        {
            double startX;
            double endX;
            // Ordering the two x values keeps the band's width non-negative when the drag goes
            // left of the start; start 4 and end 2 fill from timeToX(2) to timeToX(4).
            if (endValue > startValue)
            {
                startX = timeline.timeToX(startValue);
                endX = timeline.timeToX(endValue);
            }
            else
            {
                startX = timeline.timeToX(endValue);
                endX = timeline.timeToX(startValue);
            }
            graphics.fillRect(startX, 2, endX - startX, height);
            graphics.restoreClip();
        }

    }

    protected NoteSelection getSelection()
    {
        return getTimeline().getContext().getSelection();
    }

    private void commitSplitPoint(final double split)
    {
        getTimeline().getContext().getController().commit(split);
    }

    private void finishSplit()
    {
        getTimeline().getContext().getController().finish();
    }

    public TimelineWidget2 getTimeline()
    {
        return ((TimelineWidget2) super.getOwner());
    }

    @Override
    public Component getOwner()
    {
        return getTimeline();
    }

    @Override
    public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
    {
        return StudioApplication.knifeTool;
    }

    @Override
    public String getHint(final double x, final double y, final InputModifiers modifiers)
    {
        return AppContext.getString("mouse.split.desc");
    }
}
