package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureStartEvent;
import unnamed.NoteSelection;

/**
 * Drag of one item of a widget, run by a drag action: a press on the item selects it (with shift
 * it is added to the selection, or taken out of it when it is selected already; else it alone is
 * selected, unless it already is, and then it alone is selected when it is let go without a
 * drag), then the action edits the selected items while the pointer moves, and its edit is
 * finished when the gesture ends or cancelled when the interaction closes first. An interaction
 * without an action only selects. An interaction whose press does not select edits the item pressed
 * alone, or the selected items when it is one of them.
 */
public class EventDragInteraction extends AbstractDragInteraction {
   protected final Component widget;
   protected final Object item;
   protected final MouseDragAction action;
   protected final DoublePoint pressPoint;
   protected final NoteSelection selection;
   protected final boolean selectOnPress;
   private boolean editing;
   private boolean finished;
   /** Whether the item was selected, among others, when it was pressed without shift. */
   private boolean pressedSelected;
   private boolean dragged;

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
   public Component getOwner() {
      final Component owner = super.getOwner();
      return owner != null ? owner : widget;
   }

   @Override
   public void onGesture(final GestureStartEvent event) {
      super.onGesture(event);
      if (selectOnPress && selection != null) {
         if (event.getModifiers().isShiftPressed()) {
            if (selection.contains(item)) {
               selection.remove(item);
            } else {
               selection.add(item);
            }
         } else if (!selection.contains(item)) {
            selection.clear();
            selection.add(item);
         } else {
            pressedSelected = true;
         }
         selection.commit();
         widget.repaint();
      }
      if (action != null && selection != null && selection.contains(item)) {
         beginEditing(event, item, new ArrayList(selection.getSelectedNotes()));
      } else if (action != null && !selectOnPress) {
         beginEditing(event, item, new ArrayList(List.of(item)));
      }
   }

   /** Begins the action's edit of the events, finished when the gesture ends or cancelled when the interaction closes first. */
   protected void beginEditing(final GestureStartEvent event, final Object pressed, final List events) {
      action.beginEventEditing(event, pressed, events);
      editing = true;
   }

   @Override
   public boolean acceptsDrag() {
      return editing;
   }

   @Override
   public void onDragEvent(final DragEvent event) {
      dragged = true;
      if (action != null) {
         action.updateEditEvents(event);
      }
      widget.repaint();
   }

   /** The release finishes the edit, and a click on a selected item selects it alone. */
   @Override
   public void onGestureEnd(final GestureEndEvent event) {
      if (editing && !finished) {
         finished = true;
         action.finishEventEditing();
      }
      if (pressedSelected && !dragged) {
         selection.clear();
         selection.add(item);
         selection.commit();
         widget.repaint();
      }
      super.onGestureEnd(event);
   }

   /** The action draws over the widget while it edits, as it wants to. */
   @Override
   public boolean wantsToPaint() {
      return action != null && action.wantsToPaint();
   }

   @Override
   protected void paint(final GraphicsContext gc) {
      action.paint(gc, editing);
   }

   /** The action's preview is drawn until the drag ends. */
   @Override
   public boolean wantsToPaintPreview() {
      return action != null && action.wantsToPaintPreview();
   }

   @Override
   protected void paintPreview(final GraphicsContext gc) {
      action.paintPreview(gc);
   }

   @Override
   public void close() {
      if (editing && !finished) {
         finished = true;
         action.cancelEventEditing();
      }
      super.close();
   }
}
