/*
 * Draws each BodyShape as a small outlined right-pointing triangle at its start time, ten
 * model-length units wide, and ignores every other shape. A body is filled with an inset copy of
 * the outline, then the full outline is traced and given a one-pixel line colour. Colours depend
 * on whether the body is selected. The measure overrides give every item a fixed length of
 * toModelLength(10), a vertical value of 0 and an offset of lane height minus step size plus 0.5.
 * getTimeline and getModel both return the timeline cast to SequenceTimelineWidgetBase.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget2;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineNodes;
import com.drarovan.graphics.GraphicsContext;

import unnamed.BodyShape;
import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.MarkerNode;
import unnamed.TimelineItem;
import unnamed.NoteSelection;
import unnamed.Component;
import unnamed.RendererState;
import unnamed.ItemShape;

public class NoteBodyRenderer extends ChevronRenderer
{

   public NoteBodyRenderer(final GraphicsContext graphics, final TimelineNodes nodes,
      final RenderContext context, final NoteSelection selection, final LongRectangle myVisibleTimeRange)
   {
      super(graphics, nodes, context, selection, myVisibleTimeRange);
   }


   @Override
   protected void drawItemShape(final GraphicsContext g, final ItemShape shape, final double width,
      final TimelineItem provider, final boolean hasDimension, final boolean overAll,
      final double time, final double x0, final double y0, final double x1)
   {
      // Shapes other than BodyShape draw nothing.
      if (shape instanceof BodyShape)
      {
         drawBorderedBody(g, (BodyShape) shape, width, time, x0, y0, x1);
      }
   }


   /**
    * Bodies under 2 units wide are skipped.
    */
   protected void drawBorderedBody(final GraphicsContext g, final BodyShape body, final double width,
       final double time, final double y0, final double itemWidth, final double height)
   {
      // too narrow to draw anything
      if(itemWidth < 2){
         return;
      }

      getRenderModel();
      final boolean selected = isSelectedObject(body);
      double alpha = 1.0;

      final Color3 color = body.getColor();
      // A selected body gets a half-black border and a half-white fill of its own colour; an
      // unselected one gets a near-black border and its colour darkened by 10%.
      final Color3 lineColor = selected ? color.blend(Color3.BLACK, 0.5f) : new Color3(0.08f, 0.08f, 0.08f);
      final Color3 fillColor = selected ? color.blend(Color3.WHITE, 0.5f) : color.blend(Color3.BLACK, 0.1f);
      // Truncating the time and adding 0.5 puts the outline's left edge on a pixel centre.
      final double leftEdge = TimelineGridSnap.truncateToLong(time) + 0.5;
      final long length = toModelLength(10);
      // The first trace is inset by 0.5 and filled; the second, uninset trace follows, after which
      // line width 1 and the border colour are set.
      traceOutline(g, leftEdge, y0, length, height, 0.5, 0);
      g.setColor(fillColor);
      g.fillPath();
      traceOutline(g, leftEdge, y0, length, height, 0, 0);
      g.setLineWidth(1);
      g.setColor(lineColor);
      g.restoreClip();

   }


   /** Traces a right-pointing triangle, inset by the given offset. */
   private void traceOutline(final GraphicsContext g, final double minX, final double y0, final double viewWidth,
       final double height, final double offset, final double innerWidth)
   {
      // E.g. minX 10.5, width 10, height 12 and offset 0.5 give corners (11, y0 + 0.5), (20, y0 +
      // 6) and (11, y0 + 11.5), closed back to the first.
      final double halfHeight = height / 2.0;
      g.moveTo(minX + offset, y0 + offset);
      g.lineTo(minX + viewWidth - offset, y0 + halfHeight);
      g.lineTo(minX + offset, y0 + height - offset);
      g.lineTo(minX + offset, y0 + offset);
   }


   @Override
   protected double measureOffset(final Object item, final double time)
   {
      // E.g. lane height 20 and step size 1 give 19.5.
      return getRenderModel().getLaneHeight() - getStepSize() + 0.5;
   }


   @Override
   protected double computeStart(final Object item, final double time)
   {
      if (item instanceof MarkerNode)
      {
         return super.computeStart(item, time);
      }
      return super.computeStart(item, time);
   }


   @Override
   protected double computeEnd(final Object item, final double time)
   {
      // Every item ends ten model-length units after its start, because rawValue is constant.
      return computeStart(item, time) + rawValue(item, time);
   }


   @Override
   protected double rawValue(final Object item, final double time){
      // Independent of the item and time, like unsetValue below.
      return toModelLength(10);
   }

   @Override
   protected double unsetValue(final Object item, final double time){
      return toModelLength(10);
   }

   @Override
   protected double measureValue(final Object source, final double time, final ItemFilter item, final TimelineItem trackItem)
   {
      // Every item sits at vertical value 0.
      return 0;
   }

   public SequenceTimelineWidgetBase getRenderModel()
   {
      // A timeline that is not a SequenceTimelineWidgetBase makes this cast throw a
      // ClassCastException, and so do getTimeline and getModel, which call it.
      return (SequenceTimelineWidgetBase)super.getTimeline();
   }


   @Override
   public RendererState getState()
   {
      return super.getState();
   }


   @Override
   public Color3 colorFor(final Object source, final TimelineItem trackItem, final ItemFilter item)
   {
      // The same light grey for every source and item.
      return new Color3(0.7f, 0.7f, 0.7f);
   }

   @Override
   public NoteTimelineWidget2 getTimeline() {
      return getRenderModel();
   }


   @Override
   public Component getModel()
   {
      return getRenderModel();
   }

}
