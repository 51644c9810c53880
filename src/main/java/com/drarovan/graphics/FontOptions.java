package com.drarovan.graphics;

/**
 * Options of text rendering that can be changed, held natively until released.
 */
public interface FontOptions extends FontDescriptor, Drawable {

   AutoToggle getHintMetrics2();

   void setAntialias(AntialiasMode antialiasMode);

   void setHintMetricsValue(AutoToggle autoToggle);

   void setHintStyleValue(HintStyle hintStyle);

   void setSubPixelOrderValue(ClipMarker subpixelOrder);
}
