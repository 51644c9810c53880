/*
 * Pixel layouts with their byte size; IntBufferImage accepts only the 4-byte ones.
 */
package com.drarovan.graphics;

public enum PixelFormat {
    ARGB32(4),
    RGB24_32(4),
    A8(1);

    private final int bytesPerPixel;

    PixelFormat(final int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public int getBytesPerPixel() {
        return bytesPerPixel;
    }
}
