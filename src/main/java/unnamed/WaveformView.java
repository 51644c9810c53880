/*
 * Plots a sample buffer as a min/max outline with one pixel column per pair. The view registers
 * itself on the buffer found as its source's owner during onInit and removes itself in onDetach.
 * paintContent reuses cached pairs while the cache is valid; otherwise it rebuilds them from the
 * buffer, converts them between curve types and applies gain and offset. It then fits the count to
 * the view width and hands the pairs to drawSamples, which clamps each column between the margins
 * and fills it. Property setters each call updateView after the parent setter.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;

public class WaveformView extends PlotViewBase implements SampleBufferListener, WaveformListener {
   /**
    * Width recorded by getPixelWidth; a different width at paint time clears the buffer.
    */
   private int lastWidth;
   /**
    * Interleaved min/max pairs, so the array length is twice the sample count.
    */
   private float[] samples;

   /**
    * Construction runs setup, which attaches the listener and initializes, then afterCreate.
    */
   public static WaveformView create(ExtendedListener listener) {
      WaveformView inst = new WaveformView();
      inst.setup(listener);
      inst.afterCreate();
      assert Assertions2.isCodeGenEnabled(inst.isInitialized());

      return inst;
   }

   protected WaveformView() {
      this.lastWidth = 0;
   }

   protected final void setup(ExtendedListener listener) {
      super.attach(listener);
      this.initialize();
   }

   protected void onInit() {
      super.onInit();
      SampleBuffer waveform = this.getListener();
      if (waveform != null) {
         waveform.addListener(this);
      }

   }

   protected void onDetach() {
      SampleBuffer waveform = this.getListener();
      if (waveform != null) {
         waveform.removeListener(this);
      }

      super.onDetach();
   }

   private SampleBuffer getListener() {
      ParameterOwner owner = this.getSource().getOwner();
      // Returns null when the owner is not a SampleBuffer, and callers then skip registration and
      // painting.
      return !(owner instanceof SampleBuffer) ? null : (SampleBuffer)owner;
   }

   protected void paintContent(GraphicsContext g) {
      super.paintContent(g);
      SampleBuffer waveform = this.getListener();
      if (waveform != null) {
         int viewWidth = (int)this.getWidth();
         if (this.lastWidth != viewWidth) {
            waveform.clear();
         }

         ExtendedListener listener = this.getSource();
         int sampleCount;
         if (this.samples != null && this.isCacheValid()) {
            sampleCount = this.samples.length / 2;
         } else {
            float[] rawSamples = waveform.getSamples();
            sampleCount = waveform.getLength();
            int channelCount = waveform.getChannelCount();
            assert Assertions3.check(sampleCount <= rawSamples.length / 2);

            // Nothing is drawn and the cached array is left as it was when the buffer is empty or
            // the view has zero width.
            if (sampleCount == 0 || viewWidth == 0) {
               return;
            }

            this.samples = new float[sampleCount * 2];

            assert Assertions3.check(this.samples.length <= rawSamples.length);

            // keep one min/max pair per sample, skipping the other channels
            for(int i = 0; i < sampleCount; ++i) {
               int inIndex = sampleStart * 2 + 2 * i * channelCount;
               this.samples[2 * i] = rawSamples[inIndex + 0];
               this.samples[2 * i + 1] = rawSamples[inIndex + 1];
            }

            CurveType curveType = listener.getCurveType();
            CurveType targetCurve = CurveType.LINEAR;
            Group target = listener.getGroup();
            if (target instanceof CurvedGroup) {
               targetCurve = ((CurvedGroup)target).getCurveType();
            }

            // Conversion runs only when the source curve differs from the target group's curve,
            // which stays LINEAR unless the group is a CurvedGroup.
            if (curveType != targetCurve) {
               for(int i = 0; i < this.samples.length; ++i) {
                  this.samples[i] = (float)UnitConverter.convertCurve(this.samples[i], curveType, targetCurve);
               }
            }

            float gain = (float)this.getGain();
            float offset = (float)this.getOffset();

            // Scales, then shifts each value, e.g. 0.5 with gain 2 and offset 0.1 becomes 1.1.
            for(int i = 0; i < this.samples.length; ++i) {
               this.samples[i] = this.samples[i] * gain + offset;
            }
         }

         int skip = 0;
         int padding = 0;
         // Fits pairs to pixel columns: in a 200-wide ready view, 300 samples skip the first 100
         // and draw 200, while 150 samples start at column 50 after 50 columns of padding. When
         // the buffer is not ready, surplus is cut from the end and no padding is added.
         if (sampleCount > viewWidth) {
            if (waveform.isReady()) {
               skip = sampleCount - viewWidth;
            }

            sampleCount = viewWidth;
         } else if (sampleCount < viewWidth && waveform.isReady()) {
            padding = viewWidth - sampleCount;
         }

         assert Assertions3.check(sampleCount > 0);

         g.setLineWidth(this.getPaintStyle().toLineWidth((float)this.getLineScale()));
         // Offset and length count floats, hence the doubling that steps over whole pairs.
         this.drawSamples(g, this.samples, skip * 2, sampleCount * 2, padding);
      }
   }

   /**
    * Each pair fills one column one pixel wide, starting at lineOffset, so the column position
    * advances by one per pair.
    */
   private void drawSamples(GraphicsContext g, float[] data, int offset, int length, int lineOffset) {
      assert Assertions3.check(length > 1);

      int end = offset + length;
      double maxHeight = this.getHeight();
      long topMargin = this.getTopMargin();
      long bottomMargin = this.getBottomMargin();
      double pixelPosition = (double)lineOffset;
      double lastMax = MathUtils.clamp(this.toPixel((double)data[offset]), 0.0, maxHeight);
      double lastMin = MathUtils.clamp(this.toPixel((double)data[offset]), 0.0, maxHeight);
      double minSpacing = this.getSource().getMinSpacing() * g.getScale();

      assert Assertions3.check(pixelPosition >= 0.0);

      assert Assertions3.check(end <= data.length);

      // Playhead pixel, clamped between the top and bottom margins; mirrored mode centres columns
      // on it.
      double playheadPosition = MathUtils.clamp(this.toPixel(this.getPlayheadPosition()), (double)topMargin, maxHeight - (double)bottomMargin);
      boolean mirrored = this.isMirrored();

      for(int i = offset; i < end; i += 2) {
         double min = MathUtils.clamp(this.toPixel((double)data[i]), (double)topMargin, maxHeight - (double)bottomMargin);
         double max = MathUtils.clamp(this.toPixel((double)data[i + 1]), (double)topMargin, maxHeight - (double)bottomMargin);
         double range = min - max;
         // Thin columns are widened to minSpacing around their middle, e.g. range 1 with
         // minSpacing 3 moves each edge by 1 to reach 3.
         if (range < minSpacing) {
            double missing = minSpacing - range;
            min += missing * 0.5;
            max -= missing * 0.5;
         }

         assert Assertions3.check(min > max);

         // join each column with the previous one so the outline has no gaps
         double top = i > offset ? Math.max(min, lastMin) : min;
         double bottom = i > offset ? Math.min(max, lastMax) : max;
         // In mirrored mode the column is extended so that it always covers at least playhead-1 to
         // playhead+1.
         if (mirrored) {
            double mirrorTop = Math.max(playheadPosition + 1.0, top);
            double mirrorBottom = Math.min(playheadPosition - 1.0, bottom);
            if (mirrorTop != mirrorBottom) {
               g.fillRect(pixelPosition, mirrorBottom, 1.0, mirrorTop - mirrorBottom);
            }
         } else {
            g.fillRect(pixelPosition, bottom, 1.0, top - bottom);
         }

         ++pixelPosition;
         lastMax = min;
         lastMin = max;
      }

      assert Assertions3.check(pixelPosition <= this.getWidth());

      g.fillPath();
   }

   /**
    * Minimum and preferred sizes are both 50 by 25; maximum and limit sizes are unbounded.
    */
   protected LongSize getMinSize() {
      long dpi = 50L;
      return new LongSize(dpi, dpi / 2L);
   }

   protected LongSize getMaxSize() {
      return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
   }

   protected LongSize getPreferredSize() {
      long dpi = 50L;
      return new LongSize(dpi, dpi / 2L);
   }

   protected LongSize getLimitSize() {
      return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
   }

   public Color3 getPaintStyle() {
      Palette3 palette = this.getPalette();
      return palette.colorFor(this);
   }

   public void refresh() {
      this.invalidate();
   }

   /**
    * Reading the width also records it, so the next paint clears the buffer only if the width
    * changes after this call.
    */
   public int getPixelWidth() {
      assert Assertions3.check(this.isAttached());

      this.lastWidth = (int)this.getWidth();
      return this.lastWidth;
   }

   protected void setActive(boolean active) {
      super.setActive(active);
      this.updateView();
   }

   protected void setStart(double start) {
      super.setStart(start);
      this.updateView();
   }

   protected void setEnd(double end) {
      super.setEnd(end);
      this.updateView();
   }

   protected void setZoom(double zoom) {
      super.setZoom(zoom);
      this.updateView();
   }

   protected void setOffset(double offset) {
      super.setOffset(offset);
      this.updateView();
   }
}
