package com.drarovan.graphics;

/**
 * A context that paints into a surface, moved by an offset, as a widget paints or hit-tests the
 * visible part of itself.
 */
public class GraphicsContextImpl extends OffsetGraphicsContext {

    public GraphicsContextImpl(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
        super(target, offsetX, offsetY, callsFlush);
    }
}
