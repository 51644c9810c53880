/*
 * Offscreen bitmap on a Cairo surface that serves as a window buffer for the dummy display. Each
 * request for graphics wraps the bitmap's own surface in a new Cairo output.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.graphics.cairo.CairoGraphicsOutput;
import com.drarovan.windowing_system.WindowBuffer;

class CairoWindowBuffer extends CairoBitmap implements WindowBuffer {
    private final DummyDisplay owner;

    public CairoWindowBuffer(DummyDisplay display, int width, int height, PixelFormat format) {
        super(width, height, format);
        this.owner = display;
    }

    @Override
    public CairoGraphicsOutput getGraphicsOutput() {
        return new CairoGraphicsOutput(getSurface(), false);
    }

    @Override
    public GraphicsContext createGraphics() {
        // Both graphics getters hand out the same kind of object, and each call makes a fresh one.
        return getGraphicsOutput();
    }
}
