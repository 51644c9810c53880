package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.ContentBuilder;
import unnamed.InputModifiers;
import unnamed.LoopRegionFacet;
import unnamed.LoopRegionRenderTarget;
import unnamed.MarkerRenderTarget;
import unnamed.MouseButton;
import unnamed.MouseDoubleClickEvent;
import unnamed.NoteSelection;
import unnamed.TimelineContext;
import unnamed.TimelineItem;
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
   private double pixelsPerUnit = 1.0;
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

   /** The time at an x position, from the scale of the last paint. */
   public double timeAt(double x)
   {
      return getStartTime() + x / pixelsPerUnit;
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

   /** Paints the content at the given scale; remembers the scale for timeAt. */
   protected void paintContent(GraphicsContext g, double pixelsPerUnit, double width, LongRectangle bounds)
   {
      if (pixelsPerUnit > 0.0)
         this.pixelsPerUnit = pixelsPerUnit;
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

   /** The object at a point, found by rendering a hit test there; null when nothing is hit. */
   protected Object findObjectAt(DoublePoint localPosition, DoublePoint screenPosition)
   {
      return null;
   }

   /**
    * The drag of a loop region's start or end, whichever edge the hit time is nearer, or null
    * when neither can be dragged.
    */
   protected MouseDragAction createBoundaryDragAction(DoublePoint start, InputModifiers modifiers,
      HitResultRenderer hit)
   {
      final Object object = hit.getHit();
      if (!(object instanceof LoopRegionFacet))
         return null;
      final double time = hit.getPosition();
      final double startTime = getStartTime();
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

   /** Renders the markers the base widget shows; a clip widget adds its own after them. */
   public void render(MarkerRenderTarget target, double pixelsPerUnit, double width)
   {
   }

   /** Renders the loop region for a hit test at a point. */
   public void render(LoopRegionRenderTarget target, double x, double y)
   {
   }
}
