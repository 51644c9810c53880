package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.Cursor;
import unnamed.Cursors;

/**
 * A widget laid over a timeline with ranges of its own: the full range it could cover, the range
 * it starts with and the range that is visible, each made by the subclass. It paints a grid.
 */
public abstract class AbstractTimelineEntity extends AbstractTimelineGrid
{
   private Theme style;
   private LongSize fullRange;
   private LongSize initialRange;
   private LongSize visibleRange;
   private boolean initialized;

   protected AbstractTimelineEntity()
   {
   }

   protected void initializeBase()
   {
      initialized = false;
   }

   /** Makes the three ranges; the visible one starts as the initial one. */
   protected void initializeRange()
   {
      fullRange = createFullRange();
      initialRange = createInitialRange();
      visibleRange = createVisibleRange();
      initialized = true;
   }

   public boolean isInitialized()
   {
      return initialized;
   }

   protected abstract LongSize createFullRange();

   protected abstract LongSize createInitialRange();

   protected abstract LongSize createVisibleRange();

   /** The theme the entity is drawn in: the one set with setStyle, else the component's theme. */
   public Theme getStyle()
   {
      return style != null ? style : super.getTheme();
   }

   public void setStyle(final Theme style)
   {
      this.style = style;
      repaint();
   }

   public Cursor getCursor()
   {
      return Cursors.getDefault();
   }

   protected void paintGrid(final GraphicsContext graphics)
   {
   }

   /** A grid step of the given pixels (at scale 1), at the widget's scale. */
   protected long computeStep(final long pixels)
   {
      return scaled(pixels);
   }

   /** The span the grid's rows are laid across: the widget's width. */
   protected long getRowSpan()
   {
      return getWidth();
   }
}
