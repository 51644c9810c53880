package com.drarovan.extension.api.graphics;

/**
 * An image a controller extension loaded, to draw into its bitmaps.
 */
public interface Image
{
   int getWidth();

   int getHeight();
}
