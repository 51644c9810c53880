package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor;
import com.drarovan.flt.widget.core.timeline.renderer.ZoneRenderer;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.ArrangerClip;
import unnamed.AudioOnset;
import unnamed.BandPainter;
import unnamed.Defaults;
import unnamed.LaneFilter;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.OrderedMarker;
import unnamed.Parameter2;
import unnamed.ClipTimelineView;
import unnamed.EditorMode;
import unnamed.EditorModes;
import unnamed.Interaction;

/**
 * A timeline lane bound to an audio lane: it listens to the lane while it has one, paints its
 * content and overlays in whole pixels, and tells which interaction a press starts. The steps do
 * nothing here; the lanes fill in what they show.
 */
public abstract class TimelineLaneCore extends NoteDeleter implements NoteEditor, ClipEditWidget
{
   private AbstractAudioLane lane;
   private AbstractDragInteraction interaction;

   protected TimelineLaneCore()
   {
   }

   /**
    * Binds the lane; listeners move from the old lane to the new one (the widget listens to its lane
    * while it is on a display, where it has its model), and render repaints.
    */
   protected void setLane(final AbstractAudioLane lane, final boolean render)
   {
      if (this.lane != null && isAttached())
      {
         removeListeners();
      }
      this.lane = lane;
      if (lane != null && isAttached())
      {
         addListeners();
      }
      if (render)
      {
         repaint();
      }
   }

   @Override
   protected void onAttached(final unnamed.DisplayHost host)
   {
      super.onAttached(host);
      if (lane != null)
      {
         addListeners();
      }
   }

   @Override
   protected void onDetached()
   {
      if (lane != null)
      {
         removeListeners();
      }
      super.onDetached();
   }

   /** Binds the lane as setLane does; the lanes that set up with the flag first call this form. */
   protected void setup(final boolean render, final AbstractAudioLane lane)
   {
      setLane(lane, render);
   }

   /** The same binding under the name the automation lanes call it by. */
   protected void initializeLane(final boolean render, final AbstractAudioLane lane)
   {
      setup(render, lane);
   }

   public AbstractAudioLane getLane()
   {
      return lane;
   }

   /**
    * Binds the widget to the clip container whose clip its lane shows, as a note lane is bound to
    * its view: the container is the widget's layout host and note model, and the widget edits that
    * one clip (clip mode).
    */
   public void bindView(final ClipTimelineView view)
   {
      setup(view, true);
   }

   /** What the widget's times come from: its lane. */
   public Object getTimeSource()
   {
      return getLane();
   }

   /** Whether the widget's times go through a time mapping: its time source is one. */
   public boolean isTimeMapped()
   {
      return getTimeSource() instanceof unnamed.TimeMapping;
   }

   protected void addListeners()
   {
   }

   protected void removeListeners()
   {
   }

   /** The length of a new item, in beats. */
   protected long getDefaultDuration()
   {
      return 1L;
   }

   public long getStartTime()
   {
      return 0L;
   }

   public int getGridResolution()
   {
      return 1;
   }

   public long getViewStart()
   {
      return getStartTime();
   }

   public int getViewResolution()
   {
      return getGridResolution();
   }

   protected int getMinSnapWidth()
   {
      return 4;
   }

   /**
    * The lane's content is painted with its decorations (paintDecorations), over the background and
    * grid of its layers: painted here, before them, the lane's background would cover it.
    */
   @Override
   protected void paintContent(final GraphicsContext context, final double minPos, final double maxPos,
      final LongRectangle bounds)
   {
   }

   /** The lane's content, then its layers, over its background and grid. */
   @Override
   protected void paintDecorations(final Graphics graphics, final double startTime,
      final double endTime, final LongRectangle clip)
   {
      super.paintDecorations(graphics, startTime, endTime, clip);
      final Bounds whole = new Bounds(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
      paintContent(graphics, startTime, endTime, whole);
      paintLayers(graphics, startTime, endTime, whole, isAttached());
   }

   /**
    * Paints the layers over the content: a lane's own layers first, then the overlays, then the
    * interaction in progress on the lane (a drag's preview).
    */
   protected void paintLayers(final GraphicsContext context, final double xOffset, final double yOffset,
      final Bounds bounds, final boolean viewActive)
   {
      paintOverlays(context, xOffset, yOffset, bounds, viewActive);
      final unnamed.EventDispatcher dispatcher = getInteractionTracker();
      final AbstractDragInteraction current = dispatcher != null ? dispatcher.getCurrentInteraction() : null;
      if (current != null && current.getOwner() == this)
      {
         current.paintOverOwner(context);
      }
   }

   protected void paintContent(final GraphicsContext context, final double xOffset, final double yOffset,
      final Bounds bounds)
   {
   }

   protected void paintOverlays(final GraphicsContext context, final double xOffset, final double yOffset,
      final Bounds bounds, final boolean viewActive)
   {
   }

   public boolean isPointInside(final double x, final double y)
   {
      return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
   }

   protected boolean isPointInsideWithModifier(final double x, final double y, final InputModifiers modifier)
   {
      return isPointInside(x, y);
   }

   /** The action offered for the pointer: the lane's context menu item there. */
   @Override
   protected NamedConsumerWidget findDefaultTargetAt(final double x, final double y, final InputModifiers modifiers)
   {
      return getContextMenuItem(x, y, modifiers);
   }

   protected NamedConsumerWidget getContextMenuItem(final double x, final double y, final InputModifiers modifiers)
   {
      return super.findDefaultTargetAt(x, y, modifiers);
   }

   /** The menu item that splits the item at a position, or null when it cannot be split. */
   protected NamedConsumerWidget createSplitMenuItem(final OrderedMarker item, final double xpos)
   {
      return null;
   }

   /** The lane's context menu offers the split of the item under the pointer at its time, then the lane's other entries. */
   @Override
   protected void buildContextMenu(final unnamed.ContentBuilder menu, final double x, final double y,
      final InputModifiers modifiers)
   {
      final Object item = findFirstElementAt(x, y);
      if (item instanceof OrderedMarker)
         addMenuAction(menu, createSplitMenuItem((OrderedMarker) item, xToTime(x)));
      super.buildContextMenu(menu, x, y, modifiers);
   }

   protected AbstractDragInteraction createPointerInteraction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifier, final double xOffset, final double yOffset, final GraphicsContext graphics,
      final Bounds bounds)
   {
      return null;
   }

   /** The interaction with the item under the pointer: the lane's selection interaction. */
   @Override
   protected AbstractDragInteraction createHoverAction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics,
      final LongRectangle bounds)
   {
      return createSelectionInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
   }

   protected AbstractDragInteraction createSelectionInteraction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifiers, final double startTime, final double endTime, final GraphicsContext graphics,
      final LongRectangle bounds)
   {
      return super.createHoverAction(button, point, modifiers, startTime, endTime, graphics, bounds);
   }

   public boolean isSameType(final TrackBound trackBound)
   {
      return trackBound != null && trackBound.getClass() == getClass();
   }

   /** The items inside a rectangle of the widget; the lanes add theirs, none at this level. */
   public Collection findItemsIn(final DoubleRectangle rect)
   {
      return new ArrayList();
   }

   /** The elements that selection and hit tests find are the lane's items. */
   @Override
   public Collection findNotesIn(final DoubleRectangle rect)
   {
      return findItemsIn(rect);
   }

   public void onInteractionChanged(final AbstractDragInteraction interaction)
   {
      this.interaction = interaction;
      repaint();
   }

   public void onInteractionEnded(final AbstractDragInteraction interaction)
   {
      if (this.interaction == interaction)
      {
         this.interaction = null;
      }
      repaint();
   }

   protected void onInteractionStarted(final AbstractDragInteraction interaction)
   {
      this.interaction = interaction;
   }

   protected void onInteractionFinished(final AbstractDragInteraction interaction)
   {
      onInteractionEnded(interaction);
   }
   /** Below this detail level (pixels per beat) the lane paints item boxes instead of item detail. */
   protected double detailThreshold = 16.0;


   /** The filter of the items a hit test sees: those painted. */
   protected LaneFilter getHitTestFilter()
   {
      return getLaneFilter();
   }

   /** The track of the bound lane, or null without a lane. */
   public NoteTrackBase getNoteTrack()
   {
      return lane != null ? lane.getNoteTrack() : null;
   }

   /** The scale of the user interface (device pixels per unit). */
   protected double getUiScale()
   {
      return getScale() > 0.0f ? getScale() : 1.0;
   }

   /** Device-independent pixels at the interface scale. */
   protected long scalePixels(final long dips)
   {
      return Math.round(dips * getUiScale());
   }

   /** The width the widget asks for. */
   protected long getPreferredWidth()
   {
      return computePreferredSize().getWidth();
   }

   /** The beats visible across the widget's width. */
   protected double getVisibleRange()
   {
      return xToTime(getWidth()) - xToTime(0.0);
   }

   /** How much detail can be shown: pixels per beat. */
   protected double getDetailLevel()
   {
      return durationToWidth(1.0);
   }

   /** The size of an item's handles: 8 pixels at the interface scale. */
   public int getHandleSize()
   {
      return (int)(8.0 * getUiScale());
   }

   /** The width of the stretch hot spot at an item's edge: its handle size. */
   protected double getStretchHandleSize()
   {
      return getHandleSize();
   }

   /** Makes the items the selection of the notes shown. */
   protected void selectItems(final Collection items)
   {
      getNoteSelection().setSelection(items);
   }

   /** Lays the content out again before the next paint. */
   protected void invalidateLayout()
   {
      layoutContent();
      repaint();
   }

   /**
    * Hands the items of a lane between two times to a renderer, hit tester or collector; the walk
    * over the items is the view's.
    */
   protected void renderItems(AbstractAudioLane lane, Parameter2 visitor, double start, double end)
   {
      final ClipTimelineView view = getTimelineView();
      if (view != null) {
         view.insertSampleClip(lane, visitor, start, end);
      }
   }

   /**
    * Hands an audio event of the lane's clip to a visitor as the item of the clip, at its time on
    * the lane's axis (its time in the clip), from there as long as it lasts, when it lies between
    * the two times.
    */
   protected void visitEvent(final ItemVisitor visitor, final unnamed.ClipEventBase event, final double start,
      final double end)
   {
      final unnamed.PlaceholderItem clip = lane != null ? lane.getAudioClip() : null;
      final double time = event.toAbsoluteTime(0, clip);
      if (time <= end && time + event.getDuration() >= start) {
         visitor.visit(clip != null ? clip.getContent() : null, event, clip, null, time, event.getDuration(), 0.0,
            time + event.getDuration(), event.getDuration(), 0.0, 0, false, false, false, false, false, false);
      }
   }

   /** The inset of the lane's content from its edges, in pixels. */
   protected int getInset()
   {
      return 0;
   }

   /** Whether the lane's items can be dragged. */
   protected boolean supportsDrag()
   {
      return false;
   }

   /** The edit mode of the lane: the default mode unless a lane chooses its own. */
   public EditorMode getEditorMode()
   {
      return EditorModes.defaultMode();
   }

   /** The interaction a gesture at a position and value starts; none by default. */
   public Interaction createInteraction(double position, double value, InputModifiers modifiers,
      DoubleRectangle visibleBounds, int scrollWheelAmount)
   {
      return null;
   }

   /** A press of the current tool's default is first the lane's pointer interaction (an item's drag under the pointer). */
   @Override
   protected AbstractDragInteraction createDefaultInteraction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext graphics,
      final LongRectangle bounds)
   {
      final AbstractDragInteraction pointer = createPointerInteraction(button, point, modifiers, minPos, maxPos, graphics,
         new Bounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
      return pointer != null ? pointer : super.createDefaultInteraction(button, point, modifiers, minPos, maxPos, graphics, bounds);
   }

   /**
    * A press of the draw tool is first the lane's insert interaction (an item inserted under the pointer),
    * then its click action there (createOnsetInteraction), run on the release as one undo step of the lane's
    * clip, named by its description.
    */
   @Override
   protected AbstractDragInteraction createDrawInteraction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext graphics,
      final LongRectangle bounds)
   {
      final AbstractDragInteraction insert = createInsertInteraction(button, point, modifiers, minPos, maxPos, graphics,
         new Bounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
      if (insert != null) {
         return insert;
      }
      final unnamed.ClickAction click = createOnsetInteraction(point.getX(), point.getY(), modifiers);
      final Object clip = lane != null ? lane.getAudioClip() : null;
      return click == null ? super.createDrawInteraction(button, point, modifiers, minPos, maxPos, graphics, bounds)
         : unnamed.ClickInteraction.running(this, () -> click.run(new unnamed.ActionContext() {
            @Override
            public unnamed.Project getProject() {
               return clip instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) clip).getProject() : null;
            }

            @Override
            public Object getTarget() {
               return clip;
            }
         }));
   }

   /** The interaction that inserts an item at a press; none by default. */
   protected AbstractDragInteraction createInsertInteraction(MouseButton button, DoublePoint screenPosition,
      InputModifiers modifiers, double position, double value, GraphicsContext g, Bounds clipBounds)
   {
      return null;
   }

   /**
    * The lane walk of OnsetLane: the items of the lane between start and end go to the visitor. The item of
    * an audio lane is its audio clip; a band painter takes the onsets of its audio instead, and a hit pass laid
    * out by one takes them as the markers they are (visit(ItemMarker, ...)). A hit pass of the lane's events laid
    * out as zones (the onset lane's click) takes the clip's audio event as the event's alternate hit, the audio
    * event it owns. Another ItemVisitor takes the clip through visit(PaintTarget, ...); a point sink (a
    * timeline renderer) takes it as the item of a curve span without points (begin/end), in which it measures it.
    */
   protected void renderLane(final AbstractAudioLane lane, final unnamed.RenderVisitor visitor, final double start,
         final double end)
   {
      if (lane == null || visitor == null || end < start) {
         return;
      }
      final unnamed.PlaceholderItem clip = lane.getAudioClip();
      if (clip == null || clip.getEnd() < start || clip.getStart() > end) {
         return;
      }
      if (visitor instanceof BandPainter && clip instanceof ArrangerClip) {
         // A band painter (the onset lane's) draws the items of the clip's audio: its onsets.
         for (final AudioOnset onset : AudioOnset.of((ArrangerClip) clip)) {
            if (onset.getPosition() >= start && onset.getPosition() <= end) {
               ((BandPainter) visitor).drawEvent(onset, null, null, clip, onset.getPosition(), start, end, 0,
                  false, false, false);
            }
         }
         return;
      }
      if (visitor instanceof ItemVisitor && clip instanceof ArrangerClip
            && ((ItemVisitor) visitor).getRenderer() instanceof BandPainter) {
         // A hit pass laid out by a band painter looks for the band's onsets: each is the marker it finds.
         for (final AudioOnset onset : AudioOnset.of((ArrangerClip) clip)) {
            if (onset.getPosition() >= start && onset.getPosition() <= end) {
               ((ItemVisitor) visitor).visit(onset, onset.getPosition(), null);
            }
         }
         return;
      }
      final unnamed.AudioClipEvent event = clip instanceof ArrangerClip ? ((ArrangerClip) clip).getEvent() : null;
      if (visitor instanceof unnamed.AbstractHitRenderer && ((ItemVisitor) visitor).getRenderer() instanceof ZoneRenderer
            && event != null) {
         final double time = event.toAbsoluteTime(0, clip);
         ((unnamed.AbstractHitRenderer) visitor).hitClip(clip.getContent(), event, clip, null, time, event.getDuration(),
            0.0, 0.0, event.getDuration(), 0.0, 0, false, false, false, false, false, true);
         return;
      }
      unnamed.AutomationRenderer.visitItem(visitor, clip, start, end);
   }

   /**
    * The lane walk between start and end for a pass that asks for it by range: nothing is walked
    * while the range provider has no range (a lane without width); otherwise the lane's items go to
    * the visitor as renderLane hands them. The select and replace flags of the note walks do not
    * apply to the items of an audio lane, which a pass never selects or replaces.
    */
   protected void renderRange(final unnamed.RenderVisitor visitor, final double start, final double end,
         final unnamed.TimeRangeProvider range, final boolean select, final boolean replace)
   {
      if (range != null && !range.hasRange()) {
         return;
      }
      renderLane(getLane(), visitor, start, end);
   }

   /**
    * The overlay pass of the lane walk (TimelineContentWidget's box overlay): the same items of the lane between
    * start and end, handed to an overlay renderer after the lane's own pass.
    */
   protected void renderLaneOverlay(final AbstractAudioLane lane, final unnamed.RenderVisitor visitor,
         final double start, final double end)
   {
      renderLane(lane, visitor, start, end);
   }

   /**
    * The action of a click on the lane at a time and value: the lanes that edit on a click (the
    * onset lane) make it; a plain lane has none, so it answers null.
    */
   protected unnamed.ClickAction createOnsetInteraction(double time, double value, InputModifiers modifiers)
   {
      return null;
   }

   /**
    * The surface the lane's hit passes draw on: the timeline's canvas (OnsetLane's name for
    * getCanvas).
    */
   protected NoteTimelineWidgetBase.SurfaceHost getGraphicsContext()
   {
      return getCanvas();
   }

   /** The area a lane-wide render pass (the onset hit pass) covers: the lane's content bounds. */
   protected LongRectangle getRenderBounds()
   {
      return getContentBounds();
   }
}
