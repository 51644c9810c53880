package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractDragInteraction;
import unnamed.Background;
import unnamed.Color2;
import unnamed.InputModifiers;
import unnamed.MouseButton;

/**
 * A lane that shows the clips of its host in rows, over a background and a fill colour; its
 * height follows the number of clips. The host is the device whose clips are shown.
 */
public abstract class ClipLaneTimelineBase extends AbstractTimelineWidget4
{
   private Object model;
   private Object host;
   private Background background;
   private Color2 fillColor;
   private boolean initComplete;

   protected ClipLaneTimelineBase()
   {
   }

   /** Binds the lane to the model of its clips; with owner, the lane owns what it shows. */
   protected void initLane(final Object model, final boolean owner)
   {
      this.model = model;
      setOwner(owner);
   }

   /** Gives the lane its default height. */
   protected void setUpLane()
   {
      repaint();
   }

   @Override
   protected void completeInit()
   {
      super.completeInit();
      initComplete = true;
   }

   public boolean isInitComplete()
   {
      return initComplete;
   }

   public void setBackground(final Background background)
   {
      this.background = background;
      repaint();
   }

   public void setFillColor(final Color2 fillColor)
   {
      this.fillColor = fillColor;
      repaint();
   }

   public void setHost(final Object host)
   {
      this.host = host;
      repaint();
   }

   /** The layout host set with setHost (the clipboard device whose clips the lane shows). */
   public unnamed.TimelineLayoutHost getHost()
   {
      return (unnamed.TimelineLayoutHost) host;
   }

   protected long scale(final int units)
   {
      return scaledPixels(units);
   }

   protected abstract long computePreferredHeight();

   @Override
   protected long getPreferredHeight()
   {
      return computePreferredHeight();
   }

   @Override
   protected void paintContent(final GraphicsContext context, final double minPos, final double maxPos,
      final LongRectangle bounds)
   {
   }

   protected void paintOverlay(final GraphicsContext context, final double minPos, final double maxPos,
      final LongRectangle bounds)
   {
   }

   protected AbstractDragInteraction createDragInteraction(final MouseButton button, final DoublePoint point,
      final InputModifiers modifiers, final double x, final double y, final GraphicsContext graphics,
      final LongRectangle bounds)
   {
      return null;
   }

   public abstract Collection findItemsIn(DoubleRectangle rect);

   @Override
   public Collection findElementsIn(final DoubleRectangle rect)
   {
      return findItemsIn(rect);
   }

   /** The appearance the lane's theme comes from: the theme source of its theme binding. */
   protected com.drarovan.flt.widget.theme.ThemeSource getAppearance()
   {
      return getThemeBinding().getThemeSource();
   }
}
