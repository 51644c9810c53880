package com.drarovan.graphics;

/**
 * A paint buffer on an offscreen surface, which nothing shows: painting into it only finds what 
 * would be drawn.
 */
public class OffscreenPaintBuffer extends PaintBuffer {

    public OffscreenPaintBuffer(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
        super(target, offsetX, offsetY, callsFlush);
    }
}
