package com.drarovan.extension.api.graphics;

/**
 * How text in the bitmaps of a controller extension is rendered.
 */
public interface FontOptions
{
}
