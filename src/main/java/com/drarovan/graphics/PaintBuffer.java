package com.drarovan.graphics;

/**
 * A context that paints into a buffer of the surface, moved by an offset, so that a part of a 
 * lane can be painted or hit-tested on its own.
 */
public class PaintBuffer extends OffsetGraphicsContext {

    public PaintBuffer(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
        super(target, offsetX, offsetY, callsFlush);
    }
}
