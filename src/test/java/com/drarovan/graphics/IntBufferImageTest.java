/*
 * Checks IntBufferImage on small zeroed buffers: fills are clipped to the buffer, the offset moves
 * surface coordinates onto buffer pixels, blendOver mixes colours by the top colour's alpha, and a
 * one-byte format is refused.
 */
package com.drarovan.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import com.drarovan.base.geom.LongRectangle;

class IntBufferImageTest
{
    /**
     * Builds a tightly packed image with four bytes a pixel, a stride of width * 4, and bounds
     * that cover the whole buffer from the origin.
     */
    private static IntBufferImage image(final int width, final int height, final long offsetX, final long offsetY)
    {
        return new IntBufferImage(ByteBuffer.allocate(width * height * 4), width * 4, PixelFormat.ARGB32,
            new LongRectangle(0, 0, width, height), offsetX, offsetY);
    }

    @Test
    void fillIsClippedToTheBufferOnEverySide()
    {
        final IntBufferImage image = image(4, 3, 0, 0);

        // The 3 by 3 fill at -1,-1 keeps only columns 0 to 1 of rows 0 to 1, and the fill at 3,2
        // keeps only the last pixel, index 11.
        image.fillRect(-1, -1, 3, 3, 7);
        image.fillRect(3, 2, 5, 5, 9);

        final int[] expected = {7, 7, 0, 0,
                                7, 7, 0, 0,
                                0, 0, 0, 9};
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], image.getPixels().get(i), "pixel " + i);
    }

    @Test
    void offsetShiftsWhereSurfaceCoordinatesLand()
    {
        final IntBufferImage image = image(4, 2, 1, 1);

        // With offset 1,1 and width 4, surface point 0,0 lands at row 1, column 1, which is index
        // 1 * 4 + 1 = 5.
        image.fillRect(0, 0, 1, 1, 5);

        assertEquals(5, image.getPixels().get(5));
        assertEquals(5, image.pixelIndex(0, 0));
    }

    @Test
    void blendWeighsTheTopColourByItsAlphaAndIsOpaque()
    {
        // In the red channel, 0x64 = 100 under 0xC8 = 200 at alpha 0x80, about half, gives 150 =
        // 0x96, and the result's alpha is FF.
        assertEquals(0xFF960000, IntBufferImage.blendOver(0xFF640000, 0x80C80000));
        assertEquals(0xFF102030, IntBufferImage.blendOver(0xFF102030, 0x00FFFFFF));
    }

    @Test
    void onlyFourBytePixelsAreAccepted()
    {
        // A8 must be refused with IndexOutOfBoundsException, even though 16 bytes hold a 4 by 4
        // one-byte image.
        assertThrows(IndexOutOfBoundsException.class, () -> new IntBufferImage(ByteBuffer.allocate(16), 4,
            PixelFormat.A8, new LongRectangle(0, 0, 4, 4), 0, 0));
    }
}
