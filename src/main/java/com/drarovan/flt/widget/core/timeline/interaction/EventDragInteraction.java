package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.NoteSelection;

/**
 * Drag of one item of a widget, run by a drag action: the action edits the item while the pointer
 * moves, and its edit is finished on release or cancelled when the interaction closes first.
 */
public class EventDragInteraction extends AbstractDragInteraction {
   protected final Component widget;
   protected final Object item;
   protected final MouseDragAction action;
   protected final DoublePoint pressPoint;
   protected final NoteSelection selection;
   protected final boolean selectOnPress;
   private boolean finished;

   public EventDragInteraction(Component widget, Object item, MouseDragAction action, DoublePoint pressPoint,
      NoteSelection selection, boolean selectOnPress) {
      this.widget = widget;
      this.item = item;
      this.action = action;
      this.pressPoint = pressPoint;
      this.selection = selection;
      this.selectOnPress = selectOnPress;
   }

   @Override
   protected void onRelease(InputModifiers inputModifiers) {
      finished = true;
      action.finishEventEditing();
      super.onRelease(inputModifiers);
   }

   @Override
   public void close() {
      if (!finished) {
         finished = true;
         action.cancelEventEditing();
      }
      super.close();
   }
}
