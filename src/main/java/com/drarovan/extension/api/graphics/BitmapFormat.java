package com.drarovan.extension.api.graphics;

/**
 * The pixel formats of bitmaps that controller extensions draw into.
 */
public enum BitmapFormat
{
   ARGB32,
   RGB24_32
}
