/*
 * Specialises the fade interaction for clips by supplying the renderers and drag actions the base
 * class asks for. Each renderer factory builds a fresh renderer over the same target, view,
 * selection and grid item. They differ in renderer type and, for the edge-handle renderers, in
 * which halves are enabled and in height. The action factories map each abstract request onto a
 * clip fade action built from the view and selection. A fade request becomes a crossfade move, the
 * default curve request a fade-in curve, the curve request a fade-out curve, and the alternate and
 * plain fade requests fade-in and fade-out drags.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipStretchLayout;
import com.drarovan.flt.widget.core.timeline.renderer.EdgeHandleRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ValueBarRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BreakpointHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.SimpleLaneRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.HoverTarget;
import unnamed.NoteSelection;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.TimelineItem;
import unnamed.PaintTarget;
import unnamed.HoverListener;

public class ClipFadeDragInteraction extends AbstractFadeInteraction implements HoverListener
{
   public ClipFadeDragInteraction(final ClipContext clip,
      final NoteSelection selection, final GraphicsContext graphics, final LongRectangle bounds,
      final MouseButton button, final DoublePoint startPoint, final InputModifiers modifiers, final int laneIndex, final int sizePx)
   {
      super(clip, selection, graphics, bounds, button, startPoint, modifiers, laneIndex, sizePx);
   }

   /**
    * Hover enter and exit need no response here, so both are left empty.
    */
   @Override
   public void onPointerEntered(final double x, final double y, final HoverTarget paintTarget)
   {
   }

   @Override
   public void onPointerExit(final double x, final double y, final HoverTarget paintTarget)
   {
   }

   /**
    * Ghost paint targets are skipped. Others are passed to checkCandidates as timeline items with
    * their top and time offset, and the remaining arguments are fixed at null or zero.
    */
   @Override
   public void visit(final PaintTarget paintTarget, final double itemTop, final double x,
      final double y, final boolean inSelection)
   {
      if (paintTarget.isGhost())
      {
         return;
      }
      final int laneRenderer = 0;
      final double timeOffset = paintTarget.getTimeOffset();
      this.checkCandidates((TimelineItem)paintTarget, null, paintTarget, itemTop, 0,
         timeOffset, 0);
   }

   @Override
   protected BaseTimelineRenderer endRenderer()
   {
      return new ClipStretchLayout(this.target, this.view, this.view, this.selection,
         this.gridItem, null, this.itemWidth, this.itemHeight);
   }

   @Override
   protected BaseTimelineRenderer altStartRenderer()
   {
      return new SimpleLaneRenderer(this.target, this.view, this.view,
         this.selection, this.gridItem, null, this.itemWidth, this.itemHeight);
   }

   @Override
   protected BaseTimelineRenderer endCurveRenderer()
   {
      return new BreakpointHitTester(this.target, this.view,
         this.view, this.selection, this.gridItem, null, this.itemWidth, this.itemHeight);
   }

   @Override
   protected BaseTimelineRenderer curveRenderer()
   {
      return new ValueBarRenderer(this.target, this.view,
         this.view, this.selection, this.gridItem, null, this.itemWidth, this.itemHeight);
   }

   /**
    * Both halves are enabled at the full item height, unlike the two alternate handle renderers
    * below.
    */
   @Override
   protected BaseTimelineRenderer startRenderer()
   {
      final EdgeHandleRenderer edgeHandleRenderer = new EdgeHandleRenderer(this.target,
         this.view, this.view, this.selection, this.gridItem, null,
         this.itemWidth, this.itemHeight);
      edgeHandleRenderer.setHalves(true, true);
      return edgeHandleRenderer;
   }

   /**
    * Ten scaled pixels tall instead of the item height, with only the second half enabled.
    * altEndRenderer is the mirror, with only the first half enabled.
    */
   @Override
   protected BaseTimelineRenderer altCurveRenderer()
   {
      final int clipSize = (int)this.view.scaledPixels(10L);
      final EdgeHandleRenderer hitRenderer = new EdgeHandleRenderer(this.target,
         this.view, this.view, this.selection, this.gridItem, null,
         this.itemWidth, clipSize);
      hitRenderer.setHalves(false, true);
      return hitRenderer;
   }

   @Override
   protected BaseTimelineRenderer altEndRenderer()
   {
      final int clipSize = (int)this.view.scaledPixels(10L);
      final EdgeHandleRenderer hitRenderer = new EdgeHandleRenderer(this.target,
         this.view, this.view, this.selection, this.gridItem, null,
         this.itemWidth, clipSize);
      hitRenderer.setHalves(true, false);
      return hitRenderer;
   }

   /**
    * The factories below each build a new action over this interaction's view and selection,
    * passing their other arguments through unchanged.
    */
   protected ClipFadeOutDragAction createFadeOutDrag(final double orig, final boolean isOffset)
   {
      return new ClipFadeOutDragAction(this.view, this.selection, orig, isOffset);
   }

   protected ClipFadeInDragAction createFadeInDrag(final double orig, final boolean isOffset)
   {
      return new ClipFadeInDragAction(this.view, this.selection, orig, isOffset);
   }

   protected ClipFadeOutCurveDragAction createFadeOutCurveDrag(final boolean isOffset)
   {
      return new ClipFadeOutCurveDragAction(this.view, this.selection, isOffset);
   }

   protected ClipFadeInCurveDragAction createFadeInCurveDrag()
   {
      return new ClipFadeInCurveDragAction(this.view, this.selection);
   }

   protected MoveClipCrossfadeDragAction createCrossfadeDrag(final double offset)
   {
      return new MoveClipCrossfadeDragAction(this.view, this.selection,
         offset);
   }

   @Override
   protected AbstractFadeDragAction createFadeAction(final double offset)
   {
      return this.createCrossfadeDrag(offset);
   }

   @Override
   protected AbstractFadeCurveDragAction createDefaultCurveAction()
   {
      return this.createFadeInCurveDrag();
   }

   /**
    * trailing is passed on as the fade-out curve action's isOffset flag.
    */
   @Override
   protected AbstractFadeCurveDragAction createCurveDragAction(final boolean trailing)
   {
      return this.createFadeOutCurveDrag(trailing);
   }

   /**
    * The alternate fade request builds a fade-in drag and the plain one a fade-out drag. Both pass
    * startTime and length on as orig and isOffset.
    */
   @Override
   protected AbstractFadeDragAction createFadeDragActionAlt(final double startTime, final boolean length)
   {
      return this.createFadeInDrag(startTime, length);
   }

   @Override
   protected AbstractFadeDragAction createFadeDragAction(final double startTime, final boolean length)
   {
      return this.createFadeOutDrag(startTime, length);
   }
}
