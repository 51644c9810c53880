/*
 * Grid entity for the timeline, built through create, which runs initialize and then
 * initializeRange and asserts the result is initialized. initialize sets up the base, resets the
 * hook and takes the background from the theme's grid-step widget theme. The visible range is the
 * grid step by 10000, the initial range the grid step by 0, and the full range is empty. paintGrid
 * adds vertical strokes over the base grid.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Checks;
import unnamed.ColorSpec;
import unnamed.Cursor;
import unnamed.Cursors;
import unnamed.Style;

public class TimelineGrid extends AbstractTimelineEntity {
   public static TimelineGrid create() {
      final TimelineGrid instance = new TimelineGrid();
      instance.initialize();
      instance.initializeRange();
      assert Checks.isTrue(instance.isInitialized());
      return instance;
   }

   protected TimelineGrid() {
   }

   /**
    * Subclasses must call this themselves, since only create runs it for a plain instance.
    */
   protected final void initialize() {
      super.initializeBase();
      resetHook();
      this.setBackground((ColorSpec) this.getColorScheme().getBackground());
   }

   protected WidgetTheme getColorScheme() {
      return this.getTheme().getGridStep().getWidgetTheme();
   }

   public Theme getTheme() {
      return (Theme) super.getStyle();
   }

   @Override
   protected LongSize createVisibleRange() {
      return new LongSize(this.getGridStep(), 10000L);
   }

   protected long getGridStep() {
      // The step is computed from a base of 20.
      return this.computeStep(20L);
   }

   @Override
   protected LongSize createInitialRange() {
      return new LongSize(this.getGridStep(), 0L);
   }

   @Override
   protected LongSize createFullRange() {
      return LongSize.empty();
   }

   @Override
   public Cursor getCursor() {
      return Cursors.getDefault();
   }

   @Override
   protected void paintGrid(final GraphicsContext graphics) {
      super.paintGrid(graphics);
      graphics.setLineWidth(1.0);
      graphics.setColor(this.getTheme().getGridStep().getPalette().getOwner().getColor(this));
      final float height = this.getHeight();
      final float width = this.getRowSpan();
      final int step = 5;
      // For a row span of 100: range is 20, offX is 5 and offY starts at 100 % 5 + 0.5 = 0.5, so
      // the first line runs down from (5, 5.5) to the bottom and each later line starts 5 further
      // right and 5 lower.
      final int range = (int) (width / step);
      final int offX = (int) (width / range);
      float offY = width % step + 0.5f;
      float x = 0.0f;
      int i = 0;
      while (i < range) {
         offY += step;
         x += offX;
         graphics.moveTo(x, offY);
         graphics.lineTo(x, height);
         ++i;
      }
   }

   @Override
   public Theme getStyle() {
      return this.getTheme();
   }
}
