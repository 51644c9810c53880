package com.drarovan.graphics;

/**
 * A context that paints into the display's surface, moved by an offset, so that a widget draws or
 * hit-tests in its own coordinates.
 */
public class SurfaceGraphics extends OffsetGraphicsContext {

    public SurfaceGraphics(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
        super(target, offsetX, offsetY, callsFlush);
    }
}
