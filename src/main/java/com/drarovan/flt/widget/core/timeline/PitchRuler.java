/*
 * Draws a piano-style ruler whose integer pitch values run along its height, and converts between
 * values and positions. Both directions go through TimelineGridSnap, using the content length, the
 * range from getRangeStart to getRangeEnd, and the reversed flag. paint first draws the base
 * ruler. It then shades strips for black-key pitch classes and draws one line per value, with
 * stronger lines on multiples of 12. Text labels, either signed numbers or note names, appear only
 * when paintLabels is called with fillRuler true.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import unnamed.RulerModel;
import unnamed.TextAlignment;
import unnamed.TimelineElement;
import unnamed.ExpressionBinding;
import unnamed.ThemeBase;
import unnamed.Parameter4;
import unnamed.Color3;

public class PitchRuler extends TimelineRuler
{
   protected final void setupRuler(
      final RulerModel model, final ExpressionBinding type, final TimelineElement tick, final boolean selector)
   {
      super.initRuler(type, tick, selector);
      setRulerModel(model);
   }

   /**
    * @return The lower bound of the value range.
    */
   @Override
   public double getRangeStart()
   {
      return getRange().getLowest();
   }


   /**
    * @return The upper bound of the value range, one above the highest value unless the end is
    *         exact.
    */
   @Override
   public double getRangeEnd()
   {
      // A non-exact end adds one so the highest value gets a full unit: lowest 0 and highest 127
      // give a range of 0 to 128, which is 128 units.
      return hasExactEnd()
         ? getRange().getHighest()
            : getRange().getHighest() + 1;
   }

   @Override
   public double valueToPosition(final double value)
   {
      return TimelineGridSnap.gridOffsetFromDouble(value, getContentLength(),
         getRangeStart(), getRangeEnd(), isReversed());
   }


   @Override
   public double positionToValue(final double position)
   {
      return TimelineGridSnap.gridOffsetCast(position, getContentLength(), getRangeStart(),
         getRangeEnd(), isReversed());
   }

   @Override
   protected void paint(final GraphicsContext gc)
   {
      super.paint(gc);
      paintGridLines(gc);
      // fillRuler is false here, so only lines are drawn. maxWidth equals the width, which makes
      // labelOffset zero, so each line spans the whole ruler.
      paintLabels(gc, getWidth(), getRangeStart(), 1, false,
         this.getRulerTheme().getTimelineStyle().getRulerStyle().getLineColor().resolve(this),
         0);
   }

   protected void paintGridLines(final GraphicsContext gc)
   {
      gc.setColor(new Color3(0f, 0f, 0f, 0.1f));

      final float height = getWidth();
      float last = 0;
      for (double d = getRangeStart(); d < getRangeEnd(); ++d)
      {
         // Flooring before pitchClass rounds means 60.6 counts as 60 (class 0), not 61.
         final int pc = pitchClass(Math.floor(d));
         // Truncates to a whole pixel and adds a half: position 20.7 becomes 20.5, and 20.3
         // becomes 19.5.
         final float left = (int)(valueToPosition(d) - 0.5) + 0.5f;
         if (isBlackKey(pc))
         {
            // Fills the strip between the previous boundary and this one, minus one pixel.
            // Boundaries 10.5 and 20.5 give a strip from 11.0 to 20.0, and the first strip
            // measures from 0.
            gc.rectangle(0, last + 0.5f, height, left - last - 1);
            gc.fill();
         }
         last = left;
      }
   }

   protected void paintLabels(
      final GraphicsContext g, final float maxWidth, final double startOctave,
      final double lineDifference, final boolean fillRuler, final Color3 color,
      final int yOffset)
   {
      final float height = getWidth();
      final float labelOffset = height - maxWidth;

      g.setLineWidth(1.0);
      final com.drarovan.base.geom.LongRectangle rect = g.getClipBounds();
      // The clip's top and bottom are turned into values, and the loop runs while i does not
      // exceed down. It therefore draws only when up is no greater than down.
      final double up = positionToValue((float)rect.getTop());
      final double down = positionToValue((float)rect.getBottom());

      // Lines one octave apart start at a multiple of 12
      for (int i = lineDifference == 12 ? (int)(up - up % 12) : (int)up; i <= down;
         i = (int)(i + lineDifference))
      {
         // With lineDifference 12 and up at 30.7, i starts at 24 (30.7 minus 6.7); with a step of
         // 1 it starts at 30. i is already an int, so c equals i, and 0, 12, 24 and -12 get the
         // 40% alpha.
         final int c = (int)Math.ceil(i);
         final boolean cToDraw = (c % 12 == 0);
         final double nextY =
            TimelineGridSnap.snapToPixel(valueToPosition((double)i)) +
            yOffset;

         if (cToDraw)
         {
            g.setColor(color.withAlpha(0.4f));
         }
         else
         {
            g.setColor(color.withAlpha(0.1f));
         }
         g.moveTo(labelOffset, nextY);
         g.lineTo(height, nextY);
         g.stroke();

         final boolean centered =
            ((Parameter4)getLabelStyle().get()).getAlignment().equals(TextAlignment.CENTER);

         if (fillRuler && i < down)
         {
            final Color3 textColor = cToDraw ? color : color.withAlpha(0.33f);
            String line;
            if (centered)
            {
               // The centred style shows signed values: 5 becomes "+5", while 0 and -3 print
               // unchanged. Other alignments use note names from getNoteNames.
               line = Integer.toString(i);
               if (i > 0)
               {
                  line = "+" + line;
               }
            }
            else
            {
               line = getNoteNames().format(c, false);
            }
            final FontExtents fontExtents = g.getFontExtents();
            final TextExtents lineExtents = g.getTextExtents(line);

            final double x;
            if (showLabels)
            {
               // Right-aligns the text 4 scaled pixels from the edge, allowing for the x bearing.
               // Without showLabels the text starts 5 pixels in.
               x = getWidth() - lineExtents.getWidth() - lineExtents.getXBearing() - scaledPixels(4);
            }
            else
            {
               x = 5;
            }

            final double innerHeight = getRowHeight() - (fontExtents.getAscent() + fontExtents.getDescent());
            // Example: row height 20, ascent 10 and descent 4 give inner 6 and y 13. The offset is
            // min(-4, 13) = -4, so the text is drawn at nextY minus 4.
            final double y = 0.5 * innerHeight + fontExtents.getAscent();
            g.drawText(x,
               nextY +
                  Math.min(-fontExtents.getDescent(), y),
               line, textColor);
         }
      }
   }

   // only here for covariance
   public WidgetTheme getRulerTheme()
   {
      return (WidgetTheme)super.getTheme();
   }

   @Override
   // only here for covariance
   public WidgetTheme getTheme()
   {
      return getRulerTheme();
   }

   /** The names the ruler labels its keys with. */
   protected unnamed.NoteNames getNoteNames()
   {
      return unnamed.NoteNames.getInstance();
   }

   public static boolean isBlackKey(final int pc)
   {
      // Classes 1, 3, 6, 8 and 10 are the black keys when class 0 is C. Negative classes never
      // match.
      return pc == 1 || pc == 3 || pc == 6 || pc == 8 || pc == 10;
   }

   public final int toPixelIndex(final double gridPos)
   {
      // Converts a position to a value and truncates toward zero: 64.9 gives 64, and -0.5 gives 0.
      return (int)positionToValue(gridPos);
   }

   public final int pitchClass(final double position)
   {
      // Rounds, then takes the remainder by 12: 61.4 gives 1, and 59.5 rounds to 60 and gives 0.
      // Java's % keeps the sign, so -1 gives -1.
      return (int)Math.round(position) % octaveSize();
   }

   private final int octaveSize()
   {
      return 12;
   }

   protected PitchRuler()
   {
   }

   public void setShowLabels(final boolean showLabels)
   {
      // Switches paintLabels between right-aligned text and a fixed 5-pixel inset.
      this.showLabels = showLabels;
   }

   private boolean showLabels;

   /**
    * A pitch ruler is its own ruler: the host accessors of TimelineBase that route to the ruler
    * reach this widget.
    */
   @Override
   public TimelineRuler getRuler()
   {
      return this;
   }
}
