package com.drarovan.extension.api.graphics;

/**
 * A font face a controller extension loaded, to set text in its bitmaps.
 */
public interface FontFace
{
   String getName();
}
