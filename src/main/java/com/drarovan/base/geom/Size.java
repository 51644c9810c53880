package com.drarovan.base.geom;

/**
 * A width and a height, which can be changed.
 */
public class Size {

    private long width;
    private long height;

    public Size(final long width, final long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(final long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(final long height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
