package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An image whose pixels lie in a native memory block, row after row with a fixed stride. A
 * subclass gives the canvas that draws into it and writes it out as PNG. As a render target a
 * bitmap paints itself into a canvas, and reset releases it.
 */
public abstract class Bitmap implements RenderTarget
{
    private final NativeMemoryBlock block;
    private final int width;
    private final int height;
    private final int stride;
    private final PixelFormat format;
    private final boolean preMultiplied;

    protected Bitmap(final NativeMemoryBlock block, final int width, final int height, final int stride,
        final PixelFormat format, final boolean preMultiplied)
    {
        assert block != null;
        assert width >= 0 && height >= 0;
        assert stride >= width * format.getBytesPerPixel();

        this.block = block;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.format = format;
        this.preMultiplied = preMultiplied;
    }

    /** A canvas that draws into this bitmap. */
    public abstract Canvas createCanvas();

    public abstract void writePng(File file);

    public NativeMemoryBlock getBlock()
    {
        return block;
    }

    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    /** The number of bytes from one row to the next. */
    public int getStride()
    {
        return stride;
    }

    public PixelFormat getFormat()
    {
        return format;
    }

    public PixelFormat getPixelFormat()
    {
        return format;
    }

    public boolean isPreMultiplied()
    {
        return preMultiplied;
    }

    /** The pixels, from the first byte of the first row. */
    public ByteBuffer getPixels()
    {
        return block.asByteBuffer();
    }

    /** A graphics context that draws into this bitmap. */
    public GraphicsContext getGraphics()
    {
        return (GraphicsContext) createCanvas();
    }

    public GraphicsContext createGraphicsContext()
    {
        return getGraphics();
    }

    public GraphicsContext createGraphics()
    {
        return getGraphics();
    }

    /** Writes the bitmap to file as PNG. */
    public void save(final File file) throws IOException
    {
        try {
            writePng(file);
        } catch (final RuntimeException e) {
            throw new IOException("Could not write " + file, e);
        }
    }

    /**
     * Adds the source, filtered with a 2 by 2 kernel, into this bitmap: each byte of a pixel at
     * (x, y) gains intensity times the sum of kernel[i][j] times the same byte of the source pixel
     * at (x + j - dx, y + i - dy), or times its absolute value for SUMABS. Source pixels outside the
     * source count as 0, and results are clamped to 0 ... 255. Both bitmaps have the same format.
     */
    public void accumulate(final Bitmap source, final float[][] kernel, final AccumulateMode mode,
        final int dx, final int dy, final float intensity)
    {
        assert source.getFormat() == format;
        final int bpp = format.getBytesPerPixel();
        final ByteBuffer src = source.getPixels();
        final ByteBuffer dst = getPixels();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < bpp; c++) {
                    float sum = 0;
                    for (int i = 0; i < kernel.length; i++) {
                        for (int j = 0; j < kernel[i].length; j++) {
                            final int sx = x + j - dx;
                            final int sy = y + i - dy;
                            if (sx >= 0 && sy >= 0 && sx < source.width && sy < source.height) {
                                sum += kernel[i][j] * (src.get(sy * source.stride + sx * bpp + c) & 0xFF);
                            }
                        }
                    }
                    if (mode == AccumulateMode.SUMABS) {
                        sum = Math.abs(sum);
                    }
                    final int index = y * stride + x * bpp + c;
                    final int value = Math.round((dst.get(index) & 0xFF) + sum * intensity);
                    dst.put(index, (byte) Math.max(0, Math.min(255, value)));
                }
            }
        }
    }

    /**
     * Convolves the source into this bitmap with the kernel centred at (dx, dy): as accumulate,
     * with the weighted sum divided by the divisor (0.5 doubles it).
     */
    public void applyConvolution(final Bitmap source, final float[][] kernel, final AccumulateMode mode,
        final int dx, final int dy, final float divisor)
    {
        accumulate(source, kernel, mode, dx, dy, 1.0f / divisor);
    }

    /** Frees the pixel memory. */
    public void dispose()
    {
        if (!block.isDisposed()) {
            block.dispose();
        }
    }

    /** Releases the bitmap. */
    @Override
    public void reset()
    {
        dispose();
    }

    /** Paints the bitmap with its top left corner at (x, y). */
    @Override
    public void attach(final Canvas context, final double x, final double y)
    {
        context.drawImage(this, x, y);
    }

    /** Paints the bitmap scaled to the given width and height, at the origin. */
    @Override
    public void detach(final Canvas context, final double width, final double height)
    {
        if (this.width == 0 || this.height == 0) {
            return;
        }
        context.save();
        context.scaleBy(width / this.width, height / this.height);
        context.drawImage(this, 0, 0);
        context.restore();
    }
}
