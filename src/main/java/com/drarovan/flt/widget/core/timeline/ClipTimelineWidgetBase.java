package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LoopRegionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.MarkerRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.ContentBuilder;
import unnamed.InputModifiers;
import unnamed.InputResponse;
import unnamed.LoopRegionFacet;
import unnamed.LoopRegionRenderTarget;
import unnamed.MarkerRenderTarget;
import unnamed.MouseButton;
import unnamed.MouseDoubleClickEvent;
import unnamed.NamedConsumerWidget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.TimelineContext;
import unnamed.TimelineItem;
import unnamed.TimelineLayoutHost;
import unnamed.TimelineModel;

/**
 * Base of the timeline widgets that show one clip: it holds the clip's timeline model and the
 * selection, maps x positions to times, and splits loop region drags into drags of its start
 * and end.
 */
public abstract class ClipTimelineWidgetBase extends SequenceTimelineWidgetBase
{
   private TimelineModel model;
   private boolean scrollWidget;
   private boolean layoutReady;
   private boolean initialized;
   private NoteSelection selection;
   /** Repaints the widget when an observed marker or clip changes. */
   protected final unnamed.EventListener changeObserver = event -> repaint();

   protected ClipTimelineWidgetBase()
   {
   }

   protected void initialize(TimelineModel model, boolean scrollWidget)
   {
      this.model = model;
      this.scrollWidget = scrollWidget;
   }

   protected void initializeLayout()
   {
      layoutReady = true;
   }

   protected void completeInitialization()
   {
      initialized = layoutReady;
   }

   public boolean isInitialized()
   {
      return initialized;
   }

   public boolean isScrollWidget()
   {
      return scrollWidget;
   }

   public TimelineModel getTimelineModel()
   {
      return model;
   }

   public abstract TimelineContext getTimelineContext();

   public abstract TimelineItem getTimelineItem();

   public abstract double getStartTime();

   public NoteSelection getSelection()
   {
      return selection;
   }

   public void setSelection(NoteSelection selection)
   {
      this.selection = selection;
   }

   /** The update bits this widget reacts to; none by default. */
   protected long getUpdateMask()
   {
      return 0L;
   }

   /** The update mask of the base widget with the given bits added. */
   protected final long extendUpdateMask(long bits)
   {
      return bits;
   }

   /** The time at an x position of the widget. */
   public double timeAt(double x)
   {
      return xToTime(x);
   }

   public void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers)
   {
   }

   protected void onAttached(TimelineContext context)
   {
   }

   protected void onDetached(TimelineContext context)
   {
   }

   /** Attached to its layout host, the widget is attached to its clip's timeline context. */
   @Override
   protected void onAttach(TimelineLayoutHost layout)
   {
      super.onAttach(layout);
      onAttached(getTimelineContext());
   }

   /** It is detached from the clip's timeline context before it leaves its layout host. */
   @Override
   protected void onDetach(TimelineLayoutHost layout)
   {
      onDetached(getTimelineContext());
      super.onDetach(layout);
   }

   protected boolean canInteractAt(double x, double y, InputModifiers modifiers)
   {
      return false;
   }

   protected void onMouseDoubleClick(MouseDoubleClickEvent event)
   {
      handleMouseDoubleClick(event);
   }

   protected void handleMouseDoubleClick(MouseDoubleClickEvent event)
   {
   }

   /**
    * The object at a point, found by rendering a hit test there: the loop region, else a marker;
    * null when nothing is hit.
    */
   protected Object findObjectAt(DoublePoint localPosition, DoublePoint screenPosition)
   {
      final LongRectangle bounds = getContentBounds();
      final double start = pixelToTime(bounds.getX());
      final double end = pixelToTime(bounds.getMaxX());
      final HitResultRenderer region = new HitResultRenderer(new LoopRegionRenderer(null, this, this, getSelection(), bounds),
         localPosition, InputModifiers.NONE);
      render((LoopRegionRenderTarget) region, start, end);
      if (region.getHit() != null)
         return region.getHit();
      final HitResultRenderer markers = new HitResultRenderer(new MarkerRenderer(null, this, this, getSelection(), bounds),
         localPosition, InputModifiers.NONE);
      render((MarkerRenderTarget) markers, start, end);
      return markers.getHit();
   }

   /**
    * A second press of the selection button where the widget can interact is its double click
    * (onMouseDoubleClick), done with the press.
    */
   @Override
   protected InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
   {
      if (clickCount >= 2 && button == MouseButton.SELECTION && canInteractAt(x, y, modifiers))
      {
         final LongPoint screen = getScreenPosition();
         final MouseDoubleClickEvent click = new MouseDoubleClickEvent(new DoublePoint(x, y),
            new DoublePoint(screen.getX() + x, screen.getY() + y));
         return new NamedConsumerWidget("Double Click", press -> onMouseDoubleClick(click));
      }
      return super.handleInput(button, x, y, modifiers, clickCount);
   }

   /**
    * The drag of a loop region's start or end, whichever edge the pressed time is nearer (the hit
    * region starts at the hit's position), or null when neither can be dragged.
    */
   protected MouseDragAction createBoundaryDragAction(DoublePoint start, InputModifiers modifiers,
      HitResultRenderer hit)
   {
      final Object object = hit.getHit();
      if (!(object instanceof LoopRegionFacet))
         return null;
      final double time = timeAt(start.getX());
      final double startTime = hit.getPosition();
      final double endTime = startTime + ((LoopRegionFacet) object).getDuration();
      return Math.abs(time - startTime) <= Math.abs(endTime - time)
         ? createLoopStartDragAction(start, modifiers, hit)
         : createLoopEndDragAction(start, modifiers, hit);
   }

   protected MouseDragAction createLoopStartDragAction(DoublePoint start, InputModifiers modifiers,
      HitResultRenderer hit)
   {
      return null;
   }

   protected MouseDragAction createLoopEndDragAction(DoublePoint start, InputModifiers modifiers,
      HitResultRenderer hit)
   {
      return null;
   }

   protected AbstractDragInteraction createMouseInteraction(MouseButton button, DoublePoint start,
      InputModifiers modifiers, double localX, double localY, GraphicsContext g, LongRectangle viewport)
   {
      return null;
   }

   /**
    * A press with the selection button starts the widget's own interaction where it can interact
    * (createMouseInteraction, over the times minPos to maxPos); else the lane's tools answer it.
    */
   @Override
   protected AbstractDragInteraction dispatchInteraction(MouseButton button, DoublePoint point,
      InputModifiers modifiers, double minPos, double maxPos, GraphicsContext g, LongRectangle bounds)
   {
      if (canInteractAt(point.getX(), point.getY(), modifiers))
      {
         final AbstractDragInteraction own = createMouseInteraction(button, point, modifiers, minPos, maxPos, g, bounds);
         if (own != null)
            return own;
      }
      return super.dispatchInteraction(button, point, modifiers, minPos, maxPos, g, bounds);
   }

   /** Renders the markers the base widget shows; a clip widget adds its own after them. */
   public void render(MarkerRenderTarget target, double pixelsPerUnit, double width)
   {
   }

   /**
    * Renders the loop region of the widget's clip between the times start and end: the clip's
    * item from its start to its end, for a paint or a hit test.
    */
   public void render(LoopRegionRenderTarget target, double start, double end)
   {
      final TimelineItem item = getTimelineItem();
      if (item instanceof PaintTarget)
      {
         final PaintTarget clip = (PaintTarget) item;
         final double from = Math.max(start, clip.getStart());
         final double to = Math.min(end, clip.getEnd());
         if (from <= to)
            target.renderLoopRegion(clip, clip.getStart(), from, to, clip.isSelected());
      }
   }
}
