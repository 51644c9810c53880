/*
 * Base class for drags on an edge between two indices, built on the split/erase drag. No cursor is
 * shown while the timeline settings are disabled, and the eraser cursor is shown once a drag has
 * started. When applyRange runs, it calls one of two subclass hooks, chosen by whether any
 * dragging happened.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;

import unnamed.InputModifiers;

public abstract class EdgeDragAction extends SplitEraseDragAction
{

    protected final int mStartIndex;
    protected final int mEndIndex;

    public EdgeDragAction(final double pTime, final int pStartIndex, final int pEndIndex )
    {
        super(pTime);
    	mStartIndex = pStartIndex;
    	mEndIndex = pEndIndex;
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShape(
            double mousePointerX,
            double mousePointerY,
            InputModifiers pModifiers)
    {
        // Returning null here replaces the inherited cursor for every pointer position while the
        // timeline is disabled.
        if (!getWidget().getTimelineSettings().isEnabled())
            return null;
        return super.getCursorShape(mousePointerX, mousePointerY, pModifiers);
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShapeAt(
            double mousePointerX,
            double mousePointerY,
            InputModifiers pModifiers)
    {
        // Before the first drag movement there is no cursor at the pointer, so nothing else is
        // shown yet.
        if (dragged)
            return StudioApplication.eraserTool;
        return null;
    }

    protected abstract void getSplitTool();

    protected abstract void onDisengaged();

    /**
     * Final, so subclasses cannot change the dispatch. Without a drag it calls onDisengaged, and
     * after a drag it calls getSplitTool.
     */
    @Override
    protected final void applyRange()
    {
        if (!dragged) {
            onDisengaged();
        }  else {
            getSplitTool();
        }
    }
}
