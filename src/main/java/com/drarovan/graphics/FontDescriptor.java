package com.drarovan.graphics;

/**
 * How text is rendered, as a font's description carries it: antialiasing, hinting and the
 * sub-pixel order of the screen.
 */
public interface FontDescriptor {

   AntialiasMode getAntialias();

   HintStyle getHintStyle2();

   ClipMarker getSubPixelOrder2();
}
