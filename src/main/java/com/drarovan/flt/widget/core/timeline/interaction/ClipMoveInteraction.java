package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Collections;

import unnamed.AbstractDragInteraction;
import unnamed.ClipEditorBase;
import unnamed.ClipboardBuilder;
import unnamed.ClipLane;
import unnamed.CommandHolder;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureStartEvent;
import unnamed.InputModifiers;
import unnamed.Project;
import unnamed.Session;
import unnamed.TimelineContext;

/**
 * Drag of a clip on a clip lane: the edge or loop action found under the press, if any, runs the
 * drag (it edits the clip from the press on, with each move, and finishes or is cancelled with the
 * drag). Without one the clip is moved as a whole: by the time the pointer travelled, its start
 * kept on the lane's snap grid when snapping, as one step of the project's undo history. A press
 * that selects makes the clip the lane's selection, and the selection of the document of the lane's
 * timeline context, which the clipboard actions and delete act on. A clip moved as a whole and
 * dragged out of its lane is dragged on as the content of the copied clip (as copy makes it), which
 * a drop target under the pointer, such as a launcher slot row, takes; the clip then stays where it
 * is in the arranger.
 */
public class ClipMoveInteraction extends AbstractDragInteraction
{
   private final com.drarovan.flt.widget.core.timeline.TimelineWidget2 widget;
   private final Object clip;
   private final MouseDragAction action;
   private final TimelineContext context;
   private final boolean selectOnPress;
   private final boolean snap;
   private boolean finished;
   private boolean draggedOut;

   public ClipMoveInteraction(final Component widget, final Object clip, final MouseDragAction action,
      final DoublePoint pressPoint, final TimelineContext context, final boolean selectOnPress, final boolean snap)
   {
      this.widget = (com.drarovan.flt.widget.core.timeline.TimelineWidget2) widget;
      this.clip = clip;
      this.action = action;
      this.context = context;
      this.selectOnPress = selectOnPress;
      this.snap = snap;
   }

   @Override
   public void onGesture(final GestureStartEvent event)
   {
      if (selectOnPress)
      {
         widget.getNoteSelection().setSelection(Collections.singletonList(clip));
         final ProjectDocument document = context != null ? context.getDocument() : null;
         if (document != null)
         {
            document.LgY(context.getGroup(), Collections.singletonList(clip));
         }
      }
      if (action != null)
      {
         action.beginEventEditing(event, clip, Collections.singletonList(clip));
      }
   }

   @Override
   public boolean acceptsDrag()
   {
      return true;
   }

   @Override
   public void onDragEvent(final DragEvent event)
   {
      if (action != null)
      {
         action.updateEditEvents(event);
      }
      else if (!draggedOut && (event.getY() < 0 || event.getY() > widget.getHeight()))
      {
         final Session content = com.drarovan.flt.document.core.iface.AudioTrack.clipboardOf(Collections.singletonList(clip));
         if (content != null)
         {
            draggedOut = true;
            final ClipboardBuilder data = new ClipboardBuilder(getPanel().getDisplay());
            data.addObject(content);
            widget.beginDrag(this, data, event);
         }
      }
   }

   /**
    * The release finishes the edge action's edit; without one, the clip moves by the time between
    * the press and the release (a click, released where it was pressed, moves nothing).
    */
   @Override
   public void onGestureEnd(final GestureEndEvent event)
   {
      finish();
      if (action == null && !draggedOut && clip instanceof ClipEditorBase && event.getX() != getStartX())
      {
         final ClipEditorBase moved = (ClipEditorBase) clip;
         final double from = moved.getStartTime();
         double to = from + widget.xToTime(event.getX()) - widget.xToTime(getStartX());
         if (snap && widget.getSnapGrid() != null)
         {
            to = widget.getSnapGrid().snapToGrid(to);
         }
         to = Math.max(0.0, to);
         if (to != from)
         {
            move(moved, from, to);
         }
      }
      super.onGestureEnd(event);
   }

   /** Moves the clip to start at to, kept in the order of its lane, as one undo step. */
   private static void move(final ClipEditorBase clip, final double from, final double to)
   {
      final Project project = clip.getProject();
      final ClipLane lane = (ClipLane) clip.getParent();
      project.execute("Move Clip", new CommandHolder(project) {
         @Override
         public void perform()
         {
            clip.setStart(to);
            lane.attachClip(clip);
         }

         @Override
         public void revert()
         {
            clip.setStart(from);
            lane.attachClip(clip);
         }
      });
   }

   @Override
   protected void onRelease(final InputModifiers modifiers)
   {
      finish();
      super.onRelease(modifiers);
   }

   private void finish()
   {
      if (!finished)
      {
         finished = true;
         if (action != null)
         {
            action.finishEventEditing();
         }
      }
   }

   @Override
   public void close()
   {
      if (!finished)
      {
         finished = true;
         if (action != null)
         {
            action.cancelEventEditing();
         }
      }
      super.close();
   }
}
