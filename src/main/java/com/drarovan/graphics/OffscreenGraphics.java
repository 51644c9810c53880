package com.drarovan.graphics;

/**
 * A context on an offscreen surface, moved by an offset.
 */
public class OffscreenGraphics extends OffsetGraphicsContext {

    public OffscreenGraphics(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
        super(target, offsetX, offsetY, callsFlush);
    }
}
