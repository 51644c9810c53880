package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.AbstractTimelineEditor;
import unnamed.AbstractTool;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureEvent;
import unnamed.GestureStartEvent;
import unnamed.HitTester;
import unnamed.NoteSelection;

/**
 * Drag of a note marker, run by a drag action. A plain note drag (one without an action) is the
 * edit tool's of the editor the widget lies in (AbstractTimelineEditor.getEditTool): once the
 * pointer moves, the tool takes the gesture from its press on, in the editor's coordinates.
 */
public class NoteDragInteraction extends EventDragInteraction {

   private GestureStartEvent press;
   /** The edit tool while it runs the drag. */
   private AbstractTool tool;

   public NoteDragInteraction(Component widget, Object marker, MouseDragAction action, DoublePoint pressPoint,
      NoteSelection selection, boolean selectOnPress) {
      super(widget, marker, action, pressPoint, selection, selectOnPress);
   }

   /** The edit tool of the editor around the widget, or null. */
   private AbstractTool editTool() {
      final AbstractTimelineEditor editor = (AbstractTimelineEditor) widget.findAncestor(AbstractTimelineEditor.class);
      return editor != null ? editor.getEditTool() : null;
   }

   @Override
   public void onGesture(final GestureStartEvent event) {
      super.onGesture(event);
      press = event;
   }

   @Override
   public boolean acceptsDrag() {
      return super.acceptsDrag() || action == null && editTool() != null;
   }

   @Override
   public void onDragEvent(final DragEvent event) {
      super.onDragEvent(event);
      if (action == null) {
         if (tool == null) {
            tool = editTool();
            tool.press(this, inEditor(press));
         }
         tool.drag((DragEvent) inEditor(event));
      }
   }

   @Override
   public void onGestureEnd(final GestureEndEvent event) {
      if (tool != null) {
         tool.release((GestureEndEvent) inEditor(event));
         tool = null;
      }
      super.onGestureEnd(event);
   }

   /** The event at its place in the coordinates of the tool's editor. */
   private GestureEvent inEditor(final GestureEvent e) {
      final double x = HitTester.toContainerX(widget, e.getX(), tool.getWidget());
      final double y = HitTester.toLocalY(widget, e.getY(), tool.getWidget());
      if (e instanceof DragEvent) {
         return new DragEvent(tool.getWidget(), e.getTime(), e.getModifiers(), e.isTouch(), e.getButtons(), x, y, e.getScreenX(),
            e.getScreenY(), e.getWindowX(), e.getWindowY(), e.getDx(), e.getDy(), e.isRelative(), e.isTablet(), e.getPressure());
      }
      if (e instanceof GestureEndEvent) {
         return new GestureEndEvent(tool.getWidget(), e.getTime(), e.getModifiers(), e.isTouch(), e.getButtons(), x, y,
            e.getScreenX(), e.getScreenY(), e.getWindowX(), e.getWindowY(), e.getDx(), e.getDy(), e.getButton(),
            e.getClickCount(), e.isRelative(), e.isTablet(), e.getPressure());
      }
      return new GestureStartEvent(tool.getWidget(), e.getTime(), e.getModifiers(), e.isTouch(), e.getButtons(), x, y,
         e.getScreenX(), e.getScreenY(), e.getWindowX(), e.getWindowY(), e.getDx(), e.getDy(), e.getButton(),
         e.getClickCount(), e.isRelative(), e.isTablet(), e.getPressure());
   }
}
