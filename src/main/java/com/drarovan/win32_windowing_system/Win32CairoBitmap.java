package com.drarovan.win32_windowing_system;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.graphics.cairo.CairoGraphicsOutput;
import com.drarovan.windowing_system.PixelBuffer;
import com.drarovan.windowing_system.WindowSurface;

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

}
