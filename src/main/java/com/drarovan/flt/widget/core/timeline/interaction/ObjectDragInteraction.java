package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.NoteSelection;

/**
 * A drag of one object of a timeline widget, such as a loop region or a marker, carried out by
 * a drag action from the point where it started.
 */
public class ObjectDragInteraction extends AbstractDragInteraction
{
   private final Component widget;
   private final Object object;
   private final MouseDragAction action;
   private final DoublePoint startPoint;
   private final NoteSelection selection;
   private final boolean copy;

   public ObjectDragInteraction(Component widget, Object object, MouseDragAction action,
      DoublePoint startPoint, NoteSelection selection, boolean copy)
   {
      this.widget = widget;
      this.object = object;
      this.action = action;
      this.startPoint = startPoint;
      this.selection = selection;
      this.copy = copy;
   }

   public Object getObject()
   {
      return object;
   }

   public MouseDragAction getAction()
   {
      return action;
   }

   public DoublePoint getStartPoint()
   {
      return startPoint;
   }

   public NoteSelection getSelection()
   {
      return selection;
   }

   public boolean isCopy()
   {
      return copy;
   }

   @Override
   protected void onMove(double x, double y)
   {
      super.onMove(x, y);
      widget.repaint();
   }
}
