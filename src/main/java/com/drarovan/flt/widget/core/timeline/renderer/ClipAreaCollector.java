package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;

import java.util.ArrayList;
import java.util.List;

import unnamed.InputContext;
import unnamed.Placement;
import unnamed.PositionListener;

/**
 * Collects the clips of a lane that lie in an area while the clips are visited.
 */
public class ClipAreaCollector implements PositionListener
{
   private final LongRectangle area;
   private final List items = new ArrayList();
   private double x;

   public ClipAreaCollector(final Object renderer, final LongRectangle area)
   {
      this.area = area;
   }

   @Override
   public void moveTo(final double x, final double y, final InputContext context)
   {
      this.x = x;
   }

   @Override
   public void moveRelative(final double dx, final double dy, final InputContext context)
   {
      this.x += dx;
   }

   /** A clip is collected when its span overlaps the area horizontally. */
   @Override
   public void applyTo(final Placement placement, final double length, final boolean selected)
   {
      if (x < area.getMaxX() && x + length > area.getX() && !items.contains(placement))
      {
         items.add(placement);
      }
   }

   public List getItems()
   {
      return items;
   }
}
