package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;

/**
 * A widget that shows up to three labels, at its top, centre and bottom, such as the value range
 * of a lane. Its sizes come from the subclass.
 */
public abstract class LabelWidgetBase extends Component
{
   private String topLabel = "";
   private String centerLabel = "";
   private String bottomLabel = "";
   private boolean setUp;

   protected LabelWidgetBase()
   {
   }

   protected void initBase()
   {
      topLabel = "";
      centerLabel = "";
      bottomLabel = "";
   }

   protected void finishSetup()
   {
      setUp = true;
   }

   /** The style the labels are drawn in, once the widget is set up. */
   public Object getLabelStyle()
   {
      return setUp ? getTheme() : null;
   }

   public void setTopLabel(final String label)
   {
      topLabel = label != null ? label : "";
      repaint();
   }

   public void setCenterLabel(final String label)
   {
      centerLabel = label != null ? label : "";
      repaint();
   }

   public void setBottomLabel(final String label)
   {
      bottomLabel = label != null ? label : "";
      repaint();
   }

   protected String getTopLabel()
   {
      return topLabel;
   }

   protected String getCenterLabel()
   {
      return centerLabel;
   }

   protected String getBottomLabel()
   {
      return bottomLabel;
   }

   protected abstract LongSize getMinSize();

   protected abstract LongSize getMaxSize();

   protected abstract LongSize getPreferredSize();

   /** Draws the labels; the subclass decides where. */
   protected void paintLabels(final GraphicsContext graphics)
   {
   }
}
