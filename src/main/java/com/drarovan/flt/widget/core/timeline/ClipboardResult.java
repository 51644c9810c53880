package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PaintBuffer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.ContentBuilder;
import unnamed.DrawEvent;
import unnamed.DropLocation;
import unnamed.EventListener;
import unnamed.Flt;
import unnamed.InputModifiers;
import unnamed.InsertionTarget;
import unnamed.Interaction;
import unnamed.InteractionHandler;
import unnamed.TrackNoteEditor;

/**
 * A timeline of a group track in the arranger: it shows the track and its children over a
 * visible range, takes drops of clips, and starts the interactions of a press. While the
 * timeline of the track is not active, the arranger draws the track's clips itself.
 */
public abstract class ClipboardResult extends AbstractTimelineWidget4
{
   private final List listeners = new ArrayList();
   protected GroupTrack track;
   /** The entry of the track that the timeline shows. */
   private unnamed.MidiNoteTarget entry;
   private TrackNoteEditor editor;
   private boolean timelineActive;
   private boolean detached = true;
   private double visibleStart;
   private double visibleEnd;
   private Interaction interaction;

   protected ClipboardResult()
   {
   }

   /**
    * Sets the timeline up for the entry it shows (the group track's default entry) and the note
    * editor of the track; the track itself is set with setTrack.
    */
   protected void initializeTimeline(final unnamed.MidiNoteTarget entry, final TrackNoteEditor editor,
      final boolean active, final boolean attach)
   {
      this.entry = entry;
      this.editor = editor;
      this.timelineActive = active;
      this.detached = !attach;
   }

   protected void setTrack(final GroupTrack track)
   {
      this.track = track;
      repaint();
   }

   protected GroupTrack getGroupTrack()
   {
      return track;
   }

   protected boolean isTimelineActive()
   {
      return timelineActive;
   }

   protected boolean isDetached()
   {
      return detached;
   }

   public void detach()
   {
      detached = true;
      listeners.clear();
   }

   protected void addChangeListener(final EventListener listener)
   {
      listeners.add(listener);
   }

   protected void removeChangeListener(final EventListener listener)
   {
      listeners.remove(listener);
   }

   public void populateContextMenu(final ContentBuilder contentBuilder, final double x, final double y,
      final InputModifiers modifiers)
   {
   }

   /** The track nodes shown, the group track itself when there is one. */
   public Collection getTrackNodes()
   {
      return track != null ? Collections.singletonList(track) : Collections.emptyList();
   }

   public Collection findTracksIn(final DoubleRectangle region)
   {
      return getTrackNodes();
   }

   @Override
   public Collection findElementsIn(final DoubleRectangle region)
   {
      return findTracksIn(region);
   }

   /** Where a drop would go; none here. */
   public ClipInsertionPoint getInsertionPoint(final Flt session, final DropLocation drag)
   {
      return null;
   }

   public InsertionTarget getDropPreview(final Flt session, final DropLocation drop)
   {
      return null;
   }

   protected void onDrawEvent(final DrawEvent event, final double drawPosition)
   {
      repaint();
   }

   protected Interaction createDefaultInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double time, final double pitch, final PaintBuffer paintBuffer,
      final LongRectangle buffer)
   {
      return null;
   }

   protected Interaction createSelectInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double time, final double pitch, final PaintBuffer paintBuffer,
      final LongRectangle buffer)
   {
      return null;
   }

   protected Interaction createDrawInteraction(final InteractionHandler handler, final DoublePoint point,
      final InputModifiers modifiers, final double time, final double pitch, final PaintBuffer paintBuffer,
      final LongRectangle buffer)
   {
      return null;
   }

   public void setVisibleRange(final double start, final double end, final double delta)
   {
      visibleStart = start;
      visibleEnd = end;
      repaint();
   }

   public void onInteractionStarted(final Interaction interaction)
   {
      this.interaction = interaction;
   }

   public void onInteractionEnded(final Interaction interaction)
   {
      if (this.interaction == interaction)
      {
         this.interaction = null;
      }
      repaint();
   }

   /** Paints the timeline into a paint buffer over the context. */
   @Override
   protected void paintContent(final GraphicsContext context, final double start, final double end,
      final LongRectangle bounds)
   {
      final PaintBuffer buffer = context instanceof PaintBuffer ? (PaintBuffer) context
         : new PaintBuffer(context, 0.0, 0.0, false);
      paintContent(buffer, start, end, bounds);
      paintOverlays(buffer, start, end, bounds);
   }

   protected void paintContent(final PaintBuffer paintBuffer, final double xScale, final double yScale,
      final LongRectangle buffer)
   {
   }

   protected void paintOverlays(final PaintBuffer paintBuffer, final double xScale, final double yScale,
      final LongRectangle buffer)
   {
   }

   /** Shows the selection as it stands after an interaction started or ended: the timeline is repainted. */
   protected void refreshSelectionState()
   {
      repaint();
   }

   /** What the timeline's change listeners are attached to: the track it shows. */
   protected GroupTrack getChangeNotifier()
   {
      return track;
   }

   /**
    * The surface the timeline's off-screen hit passes paint on (FC ArrangerTimeline's name for
    * TimelineWidget2.getCanvas: one thing under two names, D22).
    */
   protected NoteTimelineWidgetBase.SurfaceHost getLocalBounds()
   {
      return getCanvas();
   }

   /** The track the timeline shows. */
   protected abstract com.drarovan.flt.document.core.iface.Track getTrack();
}
