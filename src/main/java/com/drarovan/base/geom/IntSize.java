/*
 * Holds an immutable width and height that compare and hash by value and print as text such as
 * 640x480.
 */
package com.drarovan.base.geom;

/**
 * A width and a height in whole pixels.
 */
public final class IntSize
{
    private final int width;
    private final int height;

    public IntSize(final int width, final int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (!(other instanceof IntSize))
            return false;
        final IntSize size = (IntSize) other;
        return size.width == width && size.height == height;
    }

    @Override
    public int hashCode()
    {
        // A 3 by 4 size hashes to 97 and a 4 by 3 size to 127, so swapped sizes hash apart.
        return 31 * width + height;
    }

    @Override
    public String toString()
    {
        return width + "x" + height;
    }
}
