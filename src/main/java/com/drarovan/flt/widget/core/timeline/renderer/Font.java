package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;

/**
 * Base of the renderers that lay clips out in rows of a timeline widget: each row is rowHeight
 * pixels tall and starts at pixelBase. Items are drawn through paintContent, which draws the
 * clip body unless a subclass draws something else, and hit tests use the item bounds.
 */
public abstract class Font extends AbstractItemRenderer implements unnamed.TimelineRenderer
{
   protected final AbstractTimelineWidget4 widget;
   protected final long pixelBase;
   protected final int rowHeight;
   /** The row band again, under the names the row renderers read: its top and its height. */
   protected final long top;
   protected final int height;
   private DoubleRectangle itemBounds;
   private DoubleRectangle innerBounds;

   protected Font(final GraphicsContext graphics, final AbstractTimelineWidget4 widget, final RenderContext context,
         final NoteSelection selection, final LongRectangle bounds, final long pixelBase, final int rowHeight)
   {
      super(graphics, widget, context, selection, bounds);
      this.widget = widget;
      this.pixelBase = pixelBase;
      this.rowHeight = rowHeight;
      this.top = pixelBase;
      this.height = rowHeight;
   }

   /** Whether items are filled, rather than only outlined. */
   /** Whether the items are drawn as focused (their widget has the keyboard focus). */
   protected boolean focused = true;

   public void setFocused(final boolean focused)
   {
      this.focused = focused;
   }

   /** The height of a row, in pixels. */
   protected int getRowHeight()
   {
      return rowHeight;
   }

   /** A vertical length in device-independent pixels, at the widget's scale. */
   protected long y(final long units)
   {
      return getModel().scaledPixels(units);
   }

   protected boolean isFilled()
   {
      return true;
   }

   protected boolean isSelectable()
   {
      return true;
   }

   public boolean canDrag()
   {
      return isSelectable();
   }

   public void setBounds(final double x, final double y, final int width, final int height)
   {
      itemBounds = new DoubleRectangle(x, y, width, height);
   }

   /** The part of the item bounds that content is drawn in. */
   protected void setInnerBounds(final double x, final double y, final long width, final int height)
   {
      innerBounds = new DoubleRectangle(x, y, width, height);
   }

   protected DoubleRectangle getInnerBounds()
   {
      return innerBounds != null ? innerBounds : itemBounds;
   }

   /** Drops the bounds of the last item, so the next one is laid out afresh. */
   public void refreshContents()
   {
      itemBounds = null;
      innerBounds = null;
   }

   /** Draws one item of a row, unless it is not visible. */
   public void renderItem(final ClipContent clip, final ParameterHost layer, final PlaceholderItem item,
         final MidiNoteTarget target, final double x, final double y, final double w, final double containerX,
         final double totalHeight, final double h, final int index, final boolean isContainer, final boolean isChild,
         final boolean isEmpty, final boolean visible, final boolean rubberband, final boolean insideRubberband)
   {
      if (!visible)
      {
         return;
      }
      setBounds(x, y, (int) Math.ceil(w), (int) Math.ceil(h));
      paintContent(getGraphics(), clip, layer, item, target, index, x, y, w, containerX, totalHeight, h, isContainer,
            isChild, isEmpty, visible, rubberband, new DoubleRectangle(x, y, w, h));
   }

   protected void paintContent(final GraphicsContext gc, final ClipContent clip, final ParameterHost layer,
         final PlaceholderItem item, final MidiNoteTarget target, final int index, final double x, final double y,
         final double w, final double containerX, final double totalHeight, final double h, final boolean b1,
         final boolean b2, final boolean b3, final boolean b4, final boolean b5, final DoubleRectangle rect)
   {
      drawClipBody(gc, clip, layer, item, target, index, x, y, w, containerX, totalHeight, h, b1, b2, b3, b4, b5,
            rect);
   }

   public void drawItem(final ClipContent clip, final ParameterHost host, final PlaceholderItem placeholder,
         final MidiNoteTarget target, final double minX, final double maxX, final double sceneXStart,
         final double sceneXPx, final double scrollXPx, final double clipTime, final int index,
         final boolean selected, final boolean hovered, final boolean showRange, final boolean borderClip,
         final boolean empty, final boolean lastItem)
   {
      drawClip(clip, host, placeholder, target, minX, maxX, sceneXStart, sceneXPx, scrollXPx, clipTime, index,
            hovered, showRange, borderClip, empty, lastItem, selected);
   }

   /**
    * The bounds of an item of a row: from the start position across its length, at the top and
    * with the height the row renderer measures for it.
    */
   protected DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget target, final long lane,
         final double rowIndex, final double startPosition, final double len)
   {
      final double x = toPixels(startPosition);
      final double width = Math.max(toPixels(startPosition + len) - x, 1.0);
      return new DoubleRectangle(x, measureValue(item, rowIndex, null, target), width, measureOffset(item, rowIndex));
   }

   /**
    * The bounds of an item of a row with its end and least height given too; the rows take them
    * from the start and length alone, as the six-argument bounds do.
    */
   protected DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget target, final int lane,
         final double rowIndex, final double startPosition, final double len, final double endPosition,
         final double minimumItemHeight)
   {
      return computeBounds(item, target, (long) lane, rowIndex, startPosition, len);
   }

   /** The radius of an item's handle: one step of the renderer's style. */
   protected double getHandleRadius()
   {
      return getStepSize();
   }

   /** The top of an item in its row: the y that measureValue gives it (the curve renderers' name). */
   protected double baseY(final ItemFilter item, final double position, final ItemFilter owner,
         final PaintTarget target)
   {
      return measureValue(item, position, owner, target);
   }

   /** The height of an item in its row: the extent that measureOffset gives it. */
   protected double itemHeight(final ItemFilter item, final double position)
   {
      return measureOffset(item, position);
   }

   public boolean hitTestPoint(final ItemFilter item, final ItemFilter owner, final PaintTarget target,
         final double start, final double end, final double scroll, final int index, final DoublePoint point)
   {
      return computeBounds(item, owner, target, start, end, scroll, index).contains(point);
   }

   public boolean hitTestRect(final ItemFilter item, final ItemFilter owner, final PaintTarget target,
         final double start, final double end, final double scroll, final int index, final DoubleRectangle rect)
   {
      return computeBounds(item, owner, target, start, end, scroll, index).intersects(rect);
   }

   /** The hit test of any item: an item filter is tested in the renderer's own form (hitTestPointAny). */
   @Override
   public boolean hitTestPoint(final Object item, final ItemFilter owner, final PaintTarget target,
         final double start, final double end, final double scroll, final int index, final DoublePoint point)
   {
      return item instanceof ItemFilter ? hitTestPointAny(item, owner, target, start, end, scroll, index, point)
         : super.hitTestPoint(item, owner, target, start, end, scroll, index, point);
   }

   public boolean hitTestPointAny(final Object item, final ItemFilter owner, final PaintTarget target,
         final double start, final double end, final double scroll, final int index, final DoublePoint point)
   {
      return item instanceof ItemFilter && hitTestPoint((ItemFilter) item, owner, target, start, end, scroll, index,
            point);
   }

   public boolean hitTestRectAny(final Object item, final ItemFilter owner, final PaintTarget target,
         final double start, final double end, final double scroll, final int index, final DoubleRectangle rect)
   {
      return item instanceof ItemFilter && hitTestRect((ItemFilter) item, owner, target, start, end, scroll, index,
            rect);
   }

   /** The width and height of the view, as the last view change gave them. */
   protected int viewWidth;
   protected int viewHeight;

   @Override
   public void onViewChanged(final double startTime, final double endTime, final int width, final int height)
   {
      super.onViewChanged(startTime, endTime, width, height);
      this.viewWidth = width;
      this.viewHeight = height;
   }

   /** Whether clips get a frame in the track colour. */
   protected boolean drawBorder;
   /** Whether clips get a header band in the track colour above the body. */
   protected boolean drawHeader = true;

   public void setDrawBorder(final boolean drawBorder)
   {
      this.drawBorder = drawBorder;
   }

   public void setDrawHeader(final boolean drawHeader)
   {
      this.drawHeader = drawHeader;
   }

   /**
    * Paints one clip: the body in the fill colour, then the header band and the frame in the track colour when they
    * are switched on. The header is a fifth of the clip height, at least one row unit.
    */
   protected void paintClip(final GraphicsContext gc, final ClipContent clip, final ParameterHost layer,
         final PlaceholderItem item, final int index, final double x, final double y, final double w, final double h,
         final DoubleRectangle rect, final Color3 fill, final Color3 trackColor)
   {
      gc.setFill(fill);
      gc.fillRect(x, y, w, h);
      if (drawHeader)
      {
         gc.setFill(trackColor);
         gc.fillRect(x, y, w, Math.min(h, Math.max(1.0, h / 5.0)));
      }
      if (drawBorder)
      {
         gc.setFill(trackColor);
         gc.fillRect(x, y, w, 1.0);
         gc.fillRect(x, y + h - 1.0, w, 1.0);
         gc.fillRect(x, y, 1.0, h);
         gc.fillRect(x + w - 1.0, y, 1.0, h);
      }
   }

   /** The run of automation being drawn: its time range and value (key) range, between begin and end. */
   private double runStart;
   private double runEnd;
   private int runMinValue;
   private int runMaxValue;
   private boolean running;

   /** The plain pass draws the primary automation targets; an overlay-mode pass the secondary ones. */
   @Override
   public boolean showsPrimary()
   {
      return !isOptionSet("overlayMode", false);
   }

   @Override
   public boolean showsSecondary()
   {
      return isOptionSet("overlayMode", false);
   }

   /** Lanes are drawn in detail unless the area is narrow or the pass is simplified. */
   @Override
   public boolean isDetailed()
   {
      return !isNarrow() && !isOptionSet("simplified", false);
   }

   /** A dimmed pass draws the locked lanes apart, over the others. */
   @Override
   public boolean splitsLocked()
   {
      return isOptionSet("dimmed", false);
   }

   /** 1 when the pass draws the points of the lanes, 0 when it draws their lines. */
   @Override
   public int getDrawMode()
   {
      return isOptionSet("drawPoints", false) ? 1 : 0;
   }

   /** The pass's drawing options as flags: 1 dimmed, 2 highlighted, 4 dashed, 8 selected. */
   @Override
   public int getDrawFlags()
   {
      int flags = 0;
      if (isOptionSet("dimmed", false))
      {
         flags |= 1;
      }
      if (isOptionSet("highlighted", false))
      {
         flags |= 2;
      }
      if (isOptionSet("dashed", false))
      {
         flags |= 4;
      }
      if (isSelected())
      {
         flags |= 8;
      }
      return flags;
   }

   /** The overlay is drawn while the renderer shows it over the items. */
   @Override
   public boolean hasOverlay()
   {
      return isOverlayVisible();
   }

   /** A fast pass draws no overlay. */
   @Override
   public boolean isOverlaySuppressed()
   {
      return isOptionSet("fastMode", false);
   }

   /** A run of automation from start to end begins, over values from minValue to maxValue. */
   @Override
   public void begin(final double start, final double end, final int minValue, final int maxValue)
   {
      this.runStart = start;
      this.runEnd = end;
      this.runMinValue = minValue;
      this.runMaxValue = maxValue;
      this.running = true;
   }

   @Override
   public void end()
   {
      this.running = false;
   }
}
