/*
 * Wraps a caller-supplied native memory block as a cairo image surface and keeps the layout needed
 * to read its pixels back. The row stride comes from a native helper keyed by the format's
 * ordinal, and bufferSize multiplies it by the height. The constructor checks the block against
 * that size before the native surface is created over the block's address.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.PixelFormat;

import java.nio.ByteBuffer;

import unnamed.Checks;

public class CairoBitmapSurface extends CairoSurface
{

    /**
     * Bytes needed for the pixels: if the native stride for the width were 400, a height of 300
     * would need 120000.
     */
    public static int bufferSize(int width, int height, PixelFormat format)
    {
        return strideForWidth(format, width) * height;
    }

    public CairoBitmapSurface(NativeMemoryBlock block, int width, int height, PixelFormat format)
    {
        // The native surface is made in the super call, before any field is set, so the size check
        // and creation use only the arguments.
        super(createForBlock(block, width, height, format));
        this.block = block;
        this.stride = strideForWidth(format, width);
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public CairoBitmapSurface(Bitmap bitmap)
    {
        this(bitmap.getBlock(), bitmap.getWidth(), bitmap.getHeight(), bitmap.getPixelFormat());
    }

    private final NativeMemoryBlock block;
    private final int stride;
    private final int width;
    private final int height;
    private final PixelFormat format;

    public static int strideForWidth(PixelFormat format, int width)
    {
        assert Checks.check(format != null);
        // The ordinal is what crosses to native code, so reordering PixelFormat constants changes
        // the format the native side sees.
        int ret = strideForWidthNative(format.ordinal(), width);
        assert Checks.check(ret >= 0);
        return ret;
    }

    private static native int strideForWidthNative(int format, int width);

    private static long createForBlock(NativeMemoryBlock block, int width, int height, PixelFormat format)
    {
        // Runs only with assertions enabled; otherwise a block that is too small is not caught
        // here.
        assert Checks.check(block.getSize() >= bufferSize(width, height, format));
        return createForAddress(block.getAddress(), width, height, format.ordinal());
    }

    private static native long createForAddress(long address, int width, int height, int format);

    static
    {
        CairoGraphicsOutput.loadLibrary();
    }

    public NativeMemoryBlock getBlock()
    {
        return block;
    }

    public ByteBuffer getByteBuffer()
    {
        return block.asByteBuffer();
    }

    public int getStride()
    {
        return stride;
    }

    public PixelFormat getFormat()
    {
        return format;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
