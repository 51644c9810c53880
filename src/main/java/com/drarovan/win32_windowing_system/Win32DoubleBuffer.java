/*
 * Backs a top-level window with a native DIB section memory block that a Cairo bitmap draws into,
 * then copies parts of that block to the window. The constructor allocates the block and wraps it
 * in the bitmap, getGraphics hands out drawing on that bitmap, and dropFiles and setBounds blit to
 * the window through the block's native handle. refresh flushes the bitmap and then disposes the
 * block, so it comes after any drawing or blitting.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.AbstractRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;

import java.util.List;

import unnamed.Checks;

class Win32DoubleBuffer extends AbstractWindowSurface
{
    private final long blockHandle;
    private final Win32CairoBitmap bitmap;
    private final Win32DIBSectionMemoryBlock block;

    public Win32DoubleBuffer(Win32TopLevelWindowHandle handle)
    {
        super(handle);
        block = Win32DIBSectionMemoryBlock.create(handle.getWindowId(), bufferWidth, bufferHeight);
        blockHandle = block.getNativeHandle();
        // Offscreen-rendered windows get ARGB32, matching the alpha blit in dropFiles; other
        // windows use RGB24_32.
        bitmap = new Win32CairoBitmap(block.getBlock(), handle.getWidth(), bufferWidth, bufferHeight,
                handle.isOffscreenRendering() ? PixelFormat.ARGB32 : PixelFormat.RGB24_32, false);
    }

    @Override
    public void refresh()
    {
        // Flushing first lets pending Cairo drawing reach the block before it is disposed.
        bitmap.flush();
        block.dispose();
    }

    @Override
    public GraphicsContext getGraphics()
    {
        return bitmap.createGraphicsOutput();
    }

    @Override
    public void dropFiles(List list, boolean immediate)
    {
        assert (Checks.verify(!list.isEmpty()));
        // Offscreen-rendered windows ignore the list and copy the whole window, with alpha, from
        // origin 0,0.
        if (handle.isOffscreenRendering())
        {
            blitToScreenWithAlphaNative(blockHandle, handle.getWindowId(), 0, 0, handle.getWidth(),
                    handle.getHeight());
        }
        else
        {
            // Packs each rectangle as x, y, width, height, so two areas give 8 ints, the second
            // starting at index 4.
            int[] dirty = new int[4 * list.size()];
            int index = 0;

            for (AbstractRectangle area : (List<AbstractRectangle>) list)
            {
                assert (Checks.verify(area != null));
                assert (Checks.check(!area.isEmpty()));
                dirty[index * 4] = area.getIntX();
                dirty[index * 4 + 1] = area.getIntY();
                dirty[index * 4 + 2] = area.getIntWidth();
                dirty[index * 4 + 3] = area.getIntHeight();
                ++index;
            }

            blitToScreenNative(blockHandle, handle.getWindowId(), dirty);
        }
    }

    @Override
    public void setBounds(int x, int y, int w, int h)
    {
        // Blits the given buffer region to the window.
        blitRegion(x, y, w, h);
    }

    private void blitRegion(int x, int y, int w, int h)
    {
        assert (Checks.check(x >= 0));
        assert (Checks.check(y >= 0));
        assert (Checks.check(x + w <= width));
        assert (Checks.verify(y + h <= height));
        int[] rect = new int[]{x, y, w, h};
        blitToScreenNative(blockHandle, handle.getWindowId(), rect);
    }

    private static native void blitToScreenNative(long blockHandle, long windowHandle, int[] rect);

    private static native void blitToScreenWithAlphaNative(long blockHandle, long windowHandle, int x, int y, int width,
                                                           int height);
}
