package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

import unnamed.InputContext;
import unnamed.Placement;
import unnamed.PositionListener;

/**
 * Finds the clip under a point while the clips of a lane are visited: each clip is announced by
 * its position and then placed; the last clip that starts at or before the point and is placed
 * over it is the hit. The clips come in times and the point in pixels: a timeline renderer's
 * viewport places the times, and a hit clip's bounds span its lane's height.
 */
public class ClipHitTester implements PositionListener
{
   private final Object renderer;
   private final DoublePoint point;
   private boolean background = true;
   private double candidateX = Double.NaN;
   private double candidateY = Double.NaN;
   private Object hitItem;
   private DoubleRectangle hitBounds;
   private double hitTime = Double.NaN;

   public ClipHitTester(final Object renderer, final DoublePoint point, final Object button)
   {
      this.renderer = renderer;
      this.point = point;
   }

   /** Whether the lane background counts as a hit when no clip is under the point. */
   public void setBackground(final boolean background)
   {
      this.background = background;
   }

   @Override
   public void moveTo(final double x, final double y, final InputContext context)
   {
      candidateX = x;
      candidateY = y;
   }

   @Override
   public void moveRelative(final double dx, final double dy, final InputContext context)
   {
      candidateX += dx;
      candidateY += dy;
   }

   /** The visited clip is placed with its length; it is the hit when it covers the point. */
   @Override
   public void applyTo(final Placement placement, final double length, final boolean flag)
   {
      final double left = toX(candidateX);
      final double right = toX(candidateX + length);
      if (left <= point.getX() && point.getX() < right)
      {
         hitItem = placement;
         hitTime = candidateX;
         final Object lane = renderer instanceof BaseTimelineRenderer ? ((BaseTimelineRenderer) renderer).getViewport() : null;
         final double height = lane instanceof unnamed.Component ? ((unnamed.Component) lane).getHeight()
            : point.getY() - candidateY;
         hitBounds = new DoubleRectangle(left, candidateY, right - left, height);
      }
   }

   /** The x of a time in the renderer's viewport. */
   private double toX(final double time)
   {
      return renderer instanceof BaseTimelineRenderer ? ((BaseTimelineRenderer) renderer).getViewport().timeToX(time) : time;
   }

   public Object getHitItem()
   {
      return hitItem;
   }

   public DoubleRectangle getHitBounds()
   {
      return hitBounds;
   }

   public double getHitTime()
   {
      return hitTime;
   }

   /** The hit clip, or with background on and no clip hit, the renderer of the lane. */
   public Object getResult()
   {
      return hitItem != null || !background ? hitItem : renderer;
   }
}
