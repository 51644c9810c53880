/*
 * Draws each timeline item as a flat coloured block, optionally framed by a darker border one unit
 * wide. drawDetails works out the block colour from the base colour, the selection flags and the
 * excluded set. paintBlock then draws the block at the fixed rowHeight position, with borderWidth
 * as its height. The item's own y and height are not used.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.Color3;
import unnamed.Component;
import unnamed.NoteSelection;
import unnamed.PaintTarget;

public class TimelineBlockRenderer extends BaseItemRenderer {

   private double rowHeight;
   private double borderWidth;
   private boolean selected;
   private final Collection excludedItems;

   public TimelineBlockRenderer(GraphicsContext painter,
                                Component parent,
                                RenderContext renderContext,
                                NoteSelection selection,
                                LongRectangle bounds,
                                double rowHeight,
                                double borderWidth,
                                boolean selected,
                                Collection excludedItems) {
      // The base renderer receives the parent's own parent as its last argument, with null, null
      // and 0L in the other slots.
      super(painter, parent, renderContext, selection, bounds, null, null, 0L, parent.getParent());
      this.rowHeight = rowHeight;
      this.borderWidth = borderWidth;
      this.selected = selected;
      this.excludedItems = excludedItems;
   }

   @Override
   protected void drawDetails(final PaintTarget filtered,
                              final GraphicsContext painter,
                              final Color3 color,
                              final double xmin,
                              final double ymin,
                              final double xmax,
                              final double ymax,
                              final double paintRt,
                              final double x,
                              final double y,
                              final double width,
                              final double height,
                              final boolean hovered,
                              final boolean selected,
                              final boolean selectionBorder,
                              final boolean muted,
                              final double gap,
                              final double layoutY,
                              final double layoutW) {
      TimelineWidget2 tlw = getModel2();
      // A separate Color3 is built from the components of color before any mixing.
      Color3 currentColor = new Color3(color.getRed(), color.getGreen(), color.getBlue());
      if (selectionBorder) {
         currentColor = currentColor.mix(Color3.baseColor, 0.5f);
      }
      // The selected parameter hides the field of the same name, so this test reads the per-item
      // flag. Items that are unselected, have no selection border and are not in excludedItems get
      // blended 40% towards the palette colour. A null excludedItems excludes nothing.
      if (!selected && !selectionBorder && (excludedItems == null || !excludedItems.contains(filtered))) {

         currentColor = currentColor.mix(tlw.getPalette().colorFor(tlw), selectionBorder ? 0.1f : 0.4f);
      }
      paintBlock(painter, x, rowHeight, width, borderWidth, currentColor);
   }

   /**
    * With a height of 3 or more, a border is drawn half a unit inside the rectangle and the fill
    * shrinks by one unit on each side. For example, x 10, y 4, width 20 and height 6 give a border
    * of (10.5, 4.5, 19, 5) and a fill of (11, 5, 18, 4). Below a height of 3, the whole rectangle
    * is filled.
    */
   protected void paintBlock(final GraphicsContext painter, double x, double y, double width, double height,
      Color3 currentColor) {
      if (height >= 3) {
         double borderX = x + 0.5;
         double borderY = y + 0.5;
         double borderW = width - 1;
         double borderH = height - 1;
         painter.setBorderWidth(1);
         painter.setColor(currentColor.mix(Color3.baseColor, 0.5f));
         painter.drawRect(borderX, borderY, borderW, borderH);
         painter.restoreClip();
         x = borderX + 0.5;
         y = borderY + 0.5;
         width = borderW - 1;
         height = borderH - 1;
      }
      painter.setColor(currentColor);
      painter.drawRect(x, y, width, height);
      painter.fillPath();
   }

}
