package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.InputModifiers;
import unnamed.MessageList;
import unnamed.MouseButton;
import unnamed.TimelineEditor;

/**
 * The note deleter level of the note timelines, named by the accessors that return it (a
 * timeline content widget is a note deleter, which is an abstract note timeline); it says what
 * the pointer may do in an editor of the level.
 */
public abstract class NoteDeleter extends EditorLayer
{
   protected NoteDeleter()
   {
   }

   // What an editor of the level lets the pointer do; the defaults edit freely unless locked.

   /** Whether the content is locked against edits with the pointer. */
   protected boolean isContentLocked()
   {
      return false;
   }

   protected boolean canResizeItems()
   {
      return !isContentLocked();
   }

   protected boolean canCreateItems()
   {
      return !isContentLocked();
   }

   /** Whether a click at a time may start an edit there. */
   protected boolean acceptsClickAt(double time, double duration, InputModifiers modifiers)
   {
      return canCreateItems();
   }

   /** The interaction of the current tool at a press; the draw tool's by default. */
   protected AbstractDragInteraction createToolInteraction(MouseButton button, DoublePoint point,
      InputModifiers modifiers, double viewStart, double viewEnd, GraphicsContext graphics,
      LongRectangle bounds)
   {
      return createDrawInteraction(button, point, modifiers, viewStart, viewEnd, graphics, bounds);
   }

   /** Whether another editor shows the same kind of timeline, so one can stand in for the other. */
   public boolean isSameKind(TimelineEditor other)
   {
      return other != null && other.getClass() == getClass();
   }

   /** The items of the timeline inside a rectangle of the widget. */
   public Collection findItemsInRect(DoubleRectangle rectangle)
   {
      return getItemsInRect(rectangle);
   }

   /** Whether the values the lane shows are modulated; the lanes of modulated parameters say so. */
   public boolean isModulated()
   {
      return false;
   }

   private AbstractAudioLane track;
   private MessageList trackTimeline;
   private boolean loopShown;

   /** Binds the track the editor shows, the track's event timeline and whether the loop is shown. */
   protected void bindTrack(AbstractAudioLane track, MessageList timeline, boolean showLoop)
   {
      this.track = track;
      this.trackTimeline = timeline;
      this.loopShown = showLoop;
   }

   /** The track bound by bindTrack (null before). Typed Object: the editors narrow it (D1). */
   public Object getTrackModel()
   {
      return track;
   }

   /** The lane model of the bound track: its note track (null before bindTrack). */
   public Object getLaneModel()
   {
      return track != null ? track.getNoteTrack() : null;
   }

   /** The row at a position of the row axis, or -1 off any row. */
   protected int rowAt(double y)
   {
      return getRowIndex(y);
   }

   /**
    * Paints the notes between two times through a renderer, hit tester or collector: the walk of
    * paintItems with the timeline's lane filter. The zoom is the one the renderer reads from the
    * timeline it was made for.
    */
   protected void paintContent(final unnamed.NoteSpec renderer, final double from, final double to, final double zoom,
      final boolean select, final boolean replace)
   {
      paintItems(renderer, from, to, getLaneFilter(), select, replace);
   }
}
