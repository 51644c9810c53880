package com.drarovan.base.geom;

/**
 * A width and a height, which can be changed: a LongSize, as the layout widgets name it.
 */
public class Size extends LongSize {

    public Size(final long width, final long height) {
        super(width, height);
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
