package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Span2D;

import unnamed.ItemContext;
import unnamed.ItemFilter;
import unnamed.PaintTarget;

/**
 * A renderer that lays items out on a timeline and can say where an item lies, so that hit
 * tests can be run against the layout.
 */
public interface ItemTimelineRenderer
{
   DoubleRectangle computeBounds(ItemFilter item, PaintTarget target, int index, double position, double offset,
         double scale);

   boolean hitTestPoint(ItemFilter item, ItemFilter owner, PaintTarget target, double position, double offset,
         double scale, int index, DoublePoint point);

   boolean intersects(Span2D area, ItemContext context, ItemFilter item, PaintTarget target, double position,
         double scale, double offset, double shift, double length, int index, boolean selected, boolean hovered,
         boolean dragged, boolean muted, boolean locked, boolean alternate);
}
