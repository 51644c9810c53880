/*
 * Erase-action variant that looks up notes on a NoteEditorWidget owner, either at a point or
 * inside an area, and leaves the rest of the erase handling to AbstractEraseAction.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.Span2D;
import com.drarovan.flt.widget.core.timeline.NoteEditorWidget;

import java.util.Collection;

import unnamed.Component;
import unnamed.EraseContext;
import unnamed.NoteSelection;

public class RangeSelectInteraction extends AbstractEraseAction
{
    public RangeSelectInteraction(final NoteSelection selection, final EraseContext context)
    {
        super(selection, context);
    }

    @Override
    protected Collection findNotesAt(final double startX, final double startY)
    {
        // The point coordinates are cast to long, so 3.7 and 3.2 both look up 3.
        return getTimelineView().findNotesAt((long) startX, (long) startY);
    }

    @Override
    protected Collection findNotesInArea(final Span2D area)
    {
        return getTimelineView().findNotesInRegion(area);
    }

    public NoteEditorWidget getTimelineView()
    {
        return (NoteEditorWidget) super.getOwner();
    }

    @Override
    public Component getOwner()
    {
        return getTimelineView();
    }
}
