package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.List;

import unnamed.InputContext;
import unnamed.Placement;
import unnamed.PositionListener;

/**
 * Collects the clips placed while the clips of a region are visited, passing each visit on to
 * the renderer it wraps. With background off, clips shown under others are left out.
 */
public class ClipRegionCollector implements PositionListener
{
   private final PositionListener renderer;
   private final long height;
   private final List result = new ArrayList();
   private boolean background = true;

   public ClipRegionCollector(final PositionListener renderer, final long height)
   {
      this.renderer = renderer;
      this.height = height;
   }

   public void setBackground(final boolean background)
   {
      this.background = background;
   }

   @Override
   public void moveTo(final double x, final double y, final InputContext context)
   {
      renderer.moveTo(x, y, context);
   }

   @Override
   public void moveRelative(final double dx, final double dy, final InputContext context)
   {
      renderer.moveRelative(dx, dy, context);
   }

   /** A placed clip is collected when it is a clip of the region itself, or background is on. */
   @Override
   public void applyTo(final Placement placement, final double length, final boolean selected)
   {
      renderer.applyTo(placement, length, selected);
      if (length > 0.0 && height > 0L && (background || selected))
      {
         result.add(placement);
      }
   }

   public List getResult()
   {
      return result;
   }
}
