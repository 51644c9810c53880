/*
 * Exposes a native font options object through the FontOptions interface. Each getter reads an int
 * from native code and maps it to an enum constant by ordinal, throwing IllegalStateException when
 * the int is outside the enum. Each setter sends the constant's ordinal back, so enum order and
 * native numbering must agree. The no-argument constructor takes its handle from a native default,
 * and CairoScaledFont reads the package-private handle when it builds a font.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.AntialiasMode;
import com.drarovan.graphics.AutoToggle;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.HintStyle;
import com.drarovan.graphics.ClipMarker;

public class CairoFontOptions implements FontOptions, com.drarovan.graphics.Vector2 {

   final long handle;

   public CairoFontOptions(long handle) {
      this.handle = handle;
   }

   public CairoFontOptions() {
      this(createDefault());
   }

   private static native long createDefault();

   @Override
   public void release() {
      destroy(handle);
   }

   @Override
   public AntialiasMode getAntialias() {
      int antialiasMode = getAntialiasMode(handle);
      AntialiasMode[] modes = AntialiasMode.values();
      // A native value of 2 returns values()[2]; -1 or any value at or past values().length throws
      // instead of indexing out of bounds.
      if (antialiasMode < 0 || antialiasMode >= modes.length) {
         throw new IllegalStateException("Invalid anti-alias mode");
      }
      return modes[antialiasMode];
   }

   @Override
   public AutoToggle getHintMetrics2() {
      int hintMetrics = getHintMetrics(handle);
      AutoToggle[] metrics = AutoToggle.values();
      if (hintMetrics < 0 || hintMetrics >= metrics.length) {
         throw new IllegalStateException("Invalid font hint metrics");
      }
      return metrics[hintMetrics];
   }

   @Override
   public HintStyle getHintStyle2() {
      int hintStyle = getHintStyle(handle);
      HintStyle[] styles = HintStyle.values();
      if (hintStyle < 0 || hintStyle >= styles.length) {
         throw new IllegalStateException("Invalid font hint style");
      }
      return styles[hintStyle];
   }

   @Override
   public ClipMarker getSubPixelOrder2() {
      int subPixelOrder = getSubPixelOrder(handle);
      ClipMarker[] orders = ClipMarker.values();
      if (subPixelOrder < 0 || subPixelOrder >= orders.length) {
         throw new IllegalStateException("Invalid sub pixel order");
      }
      return orders[subPixelOrder];
   }

   @Override
   public void setAntialias(AntialiasMode antialiasMode) {
      // A null argument fails with NullPointerException at ordinal() before any native call; the
      // other three setters behave the same way.
      setAntialiasMode(handle, antialiasMode.ordinal() );
   }

   private native void setAntialiasMode(long handle, int mode);

   @Override
   public void setHintMetricsValue(AutoToggle autoToggle) {
      setHintMetrics(handle, autoToggle.ordinal());
   }

   private native void setHintMetrics(long handle, int metrics);

   @Override
   public void setHintStyleValue(HintStyle hintStyle) {
      setHintStyle(handle, hintStyle.ordinal());
   }

   private native void setHintStyle(long handle, int style);

   @Override
   public void setSubPixelOrderValue(ClipMarker subpixelOrder) {
      setSubPixelOrder(handle, subpixelOrder.ordinal());
   }

   private native void setSubPixelOrder(long handle, int order);

   private native int getAntialiasMode(long handle);

   private native int getHintMetrics(long handle);

   private native int getHintStyle(long handle);

   private native int getSubPixelOrder(long handle);

   private native void destroy(long handle);
}
