package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * A drag of one object of a timeline widget, such as a loop region or a marker, carried out by
 * a drag action from the point where it started: the drag of an item (EventDragInteraction) whose
 * press does not select it, and edits the object alone, or the selection when the object is
 * selected. Copy asks for a copy of the object, which no drag action of an object makes.
 */
public class ObjectDragInteraction extends EventDragInteraction
{
   public ObjectDragInteraction(Component widget, Object object, MouseDragAction action,
      DoublePoint startPoint, NoteSelection selection, boolean copy)
   {
      super(widget, object, action, startPoint, selection, false);
   }
}
