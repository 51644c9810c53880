/*
 * Erase action that looks up notes on a NoteTimelineWidget: point hits and area hits are answered
 * by the widget's getNotesAt and getNotesIn. The owner is cast to that widget, so it must be one,
 * and getOwner returns the same narrowed widget.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.Span2D;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;

import java.util.Collection;

import unnamed.NoteFactory;
import unnamed.NoteSelection;
import unnamed.Component;

public class EnvelopeInteraction extends AbstractEraseAction
{
   public EnvelopeInteraction(final NoteSelection noteSelection, final NoteFactory noteFactory)
   {
      super(noteSelection, noteFactory);
   }

   @Override
   protected Collection findNotesAt(final double x, final double y)
   {
      return this.getTimeline().getNotesAt(x, y);
   }

   @Override
   protected Collection findNotesInArea(final Span2D area)
   {
      return this.getTimeline().getNotesIn(area);
   }

   public NoteTimelineWidget getTimeline()
   {
      return (NoteTimelineWidget)super.getOwner();
   }

   @Override
   public Component getOwner()
   {
      return this.getTimeline();
   }
}
