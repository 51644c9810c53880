/*
 * A handle widget with a fixed height, drawn as an arrow that points right. create runs initWidget
 * and then initialize. It checks the invariant only when assertions are enabled. paintContent
 * traces the outline at inset 0.5 and again at inset 0.75. It then picks the theme's active or
 * inactive fill from the selected flag, which setSelected keeps in step with the superclass, and
 * calls fillPath.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Color3;

public class ClipHandleWidget extends TimelineHandleBase {
   private boolean selected;
   static final boolean assertionsDisabled = !ClipHandleWidget.class.desiredAssertionStatus();

   public static ClipHandleWidget create() {
      ClipHandleWidget widget = new ClipHandleWidget();
      widget.initWidget();
      widget.initialize();
      if (!assertionsDisabled && !Assertions3.isTrue(widget.getInvariantState())) {
         throw new AssertionError();
      } else {
         return widget;
      }
   }

   protected ClipHandleWidget() {
   }

   protected final void initWidget() {
      super.initComponent();
      this.initBase();
   }

   protected long getHandleHeight() {
      // The minimum and maximum sizes both take this height, so the handle is always 9 units tall.
      return 9L;
   }

   protected LongSize getMinimumSize() {
      return new LongSize(30L, this.getHandleHeight());
   }

   protected LongSize getPreferredSize() {
      return this.getMinimumSize();
   }

   protected LongSize getMaximumSize() {
      // The width is limited only by Long.MAX_VALUE while the height stays pinned, so the handle
      // can stretch horizontally only; its minimum and preferred size is 30 by 9.
      return new LongSize(9223372036854775807L, this.getHandleHeight());
   }

   @Override
   protected void setSelected(boolean selected) {
      // The flag is stored before the superclass call because paintContent reads it to choose
      // between the active and the inactive fill.
      this.selected = selected;
      super.setSelected(selected);
   }

   @Override
   protected void paintContent(GraphicsContext graphics) {
      super.paintContent(graphics);
      graphics.setDetail(1.0D);
      this.drawOutline(graphics, 0.5F);
      graphics.setColor(Color3.fillColor);
      graphics.restoreClip();
      this.drawOutline(graphics, 0.75F);
      if (this.selected) {
         graphics.setColor(this.getStyleHost().getStyle().getActiveFill().createFill(this));
      } else {
         graphics.setColor(this.getStyleHost().getStyle().getInactiveFill().createFill(this));
      }

      graphics.fillPath();
   }

   public void paintForeground(GraphicsContext graphics) {
      // This traces the path at zero inset on the given context; it issues no stroke or fill call
      // of its own.
      this.drawOutline(graphics, 0.0F);
   }

   // Traces an arrow-shaped outline pointing right, inset by the given amount.
   private void drawOutline(GraphicsContext graphics, float inset) {
      float width = this.getBaseWidth();
      float height = this.getBaseHeight();
      float left = inset;
      float top = inset;
      float right = width - inset;
      float bottom = height - inset;
      float centerY = height / 2.0F;
      // The tip starts half the height before the right edge, so each slanted edge runs at 45
      // degrees. For example, width 30, height 9 and inset 0.5 give right 29.5, tipStartX 25 and a
      // tip at (29.5, 4.5).
      float tipStartX = right - height / 2.0F;
      graphics.moveTo(left, top);
      graphics.lineTo(tipStartX, top);
      graphics.lineTo(right, centerY);
      graphics.lineTo(tipStartX, bottom);
      graphics.lineTo(left, bottom);
      graphics.lineTo(left, top);
   }
}
