package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color2;
import unnamed.Component;

/**
 * A widget that shows up to three labels, at its top, centre and bottom, such as the value range
 * of a lane. Its sizes come from the subclass.
 */
public abstract class LabelWidgetBase extends Component
{
   /** The top, centre and bottom texts. */
   protected String leftText = "";
   protected String centerText = "";
   protected String rightText = "";
   private boolean setUp;
   private Color2 textColor;

   protected LabelWidgetBase()
   {
   }

   protected void initBase()
   {
      setUp = false;
   }

   /** Starts with the three texts empty. */
   protected void setupLabels()
   {
      leftText = "";
      centerText = "";
      rightText = "";
   }

   public void setTextColor(final Color2 color)
   {
      textColor = color;
      repaint();
   }

   public Color2 getTextColor()
   {
      return textColor;
   }

   /** The x of the right edge, where the labels are aligned. */
   protected long rightEdge()
   {
      return getWidth();
   }

   /** The height the labels are spread over. */
   protected long availableHeight()
   {
      return getHeight();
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
      leftText = label != null ? label : "";
      repaint();
   }

   public void setCenterLabel(final String label)
   {
      centerText = label != null ? label : "";
      repaint();
   }

   public void setBottomLabel(final String label)
   {
      rightText = label != null ? label : "";
      repaint();
   }

   protected String getTopLabel()
   {
      return leftText;
   }

   protected String getCenterLabel()
   {
      return centerText;
   }

   protected String getBottomLabel()
   {
      return rightText;
   }

   protected abstract LongSize getMinSize();

   protected abstract LongSize getMaxSize();

   protected abstract LongSize getPreferredSize();

   /** Draws the labels; the subclass decides where. */
   protected void paintLabels(final GraphicsContext graphics)
   {
   }

   /** Where the labels take their text style from: the widget's theme, whose text colour it is. */
   protected LabelStyleSource getStyleSource()
   {
      return () -> {
         final com.drarovan.flt.widget.theme.Theme theme = getTheme();
         return theme != null ? theme.getTextColor() : null;
      };
   }

   /**
    * The colour lookup the labels are painted with: through the theme's colour scheme to the
    * colours of a lane, which give the colour of this widget.
    */
   protected LabelColorLookup getApp()
   {
      return () -> () -> {
         final com.drarovan.flt.widget.theme.Theme theme = getTheme();
         final unnamed.ColorScheme scheme = theme != null ? theme.getColorScheme() : null;
         return scheme != null ? scheme.getTrackColors() : null;
      };
   }

   /** The style source of the labels. */
   public interface LabelStyleSource
   {
      Object getStyle();
   }

   /** The colour lookup of the labels: it hands on the colour scheme in force. */
   public interface LabelColorLookup
   {
      LabelColorScheme isFeatureEnabled();
   }

   /** The colour scheme in force: it gives the colours of a lane. */
   public interface LabelColorScheme
   {
      unnamed.AbstractLanePanel.ColorScheme lastExportRegion();
   }
}
