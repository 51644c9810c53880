package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.graphics.cairo.CairoGraphicsOutput;
import com.drarovan.windowing_system.PixelBuffer;
import com.drarovan.windowing_system.WindowSurface;

import java.util.List;

class Win32CairoBitmap extends CairoBitmap implements WindowSurface, PixelBuffer {

    private final Win32Display display;

    public Win32CairoBitmap(Win32Display display, int width, int height, PixelFormat pixelFormat) {
        super(width, height, pixelFormat);
        this.display = display;
    }

    public Win32CairoBitmap(NativeMemoryBlock memoryBlock, Win32Display windowHandle, int width, int height,
                            PixelFormat pixelFormat, boolean dispose) {
        // Rows are tightly packed: stride is width times bytes per pixel, e.g. 100 px at 4 bytes
        // gives 400.
        super(memoryBlock, width, height, width * pixelFormat.getBytesPerPixel(), pixelFormat, dispose);
        this.display = windowHandle;
    }

    @Override
    public CairoGraphicsOutput createGraphicsOutput() {
        // Each call wraps the current surface in a new output.
        return new CairoGraphicsOutput(getSurface(), false);
    }

    @Override
    public GraphicsContext getSource() {
        return createGraphicsOutput();
    }

    /**
     * A bitmap over the block whose rows are strideWidth pixels long, which may be less than the
     * buffer width it is drawn at.
     */
    public Win32CairoBitmap(NativeMemoryBlock memoryBlock, int strideWidth, int width, int height,
                            PixelFormat pixelFormat, boolean dispose) {
        super(memoryBlock, width, height, strideWidth * pixelFormat.getBytesPerPixel(), pixelFormat, dispose);
        this.display = null;
    }

    /**
     * Win32 host stand-in: the Cairo binding here has no surface flush call, and every drawing
     * call of CairoGraphicsOutput reaches the pixels before it returns, so nothing is pending.
     */
    void flush() {
        assert getSurface() != null;
    }

    /** The dirty regions are in the bitmap's memory once Cairo is flushed; the window blits them. */
    @Override
    public void flushRegions(List<LongRectangle> regions, boolean flushFully) {
        flush();
    }

    /** The bitmap can always be drawn into while its surface exists. */
    @Override
    public boolean renderFrame() {
        return getSurface() != null;
    }

    /** Frees the pixels; dispose does nothing for memory already freed. */
    @Override
    public void release() {
        dispose();
    }
}
