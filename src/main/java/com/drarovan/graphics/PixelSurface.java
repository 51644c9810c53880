package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

import java.nio.IntBuffer;

import unnamed.Color3;

/**
 * A simple surface that allows direct pixel manipulation.
 */
public interface PixelSurface {

    int getWidth();


    /**
     * Raw pixel data; flushPixels and releasePixels control when changes are committed or the
     * buffer is given up.
     */
    IntBuffer getPixels();


    /**
     * Access the pixel at the given position.
     *
     * @param longX the x pos
     * @param y     the y pos
     * @return the raw pixel value.
     */
    int pixelIndex(long longX, long y);


    /**
     * Find the color-index of the given color.
     *
     * @param color the color
     * @return the color-index.
     */
    int toPixel(Color3 color);


    void flushPixels();


    LongRectangle getBounds();


    void releasePixels();


    /**
     * @param borderLeft left offset
     * @param topBorder  top offset
     */
    void setOffset(long borderLeft, long topBorder);


    /**
     * Fill a rect with the given color.
     *
     * @param x           left
     * @param y           top
     * @param width       width
     * @param height      height
     * @param colorIndex the color-index
     */
    void fillRect(long x, long y, int width, int height, int colorIndex);


    /**
     * Fill a rect with the given color.
     *
     * @param x           left
     * @param y           top
     * @param width       width
     * @param height      height
     * @param colorIndex the color
     */
    void fillRect(long x, long y, int width, int height, Color3 colorIndex);

}
