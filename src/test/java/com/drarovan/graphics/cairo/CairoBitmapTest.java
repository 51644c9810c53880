/*
 * Saves a 15 by 2 A8 CairoBitmap as a PNG, then reads it back with PNGJ to check that each row
 * comes from its own stride offset, so row padding can't shift the second row.
 */
package com.drarovan.graphics.cairo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.platform.Platform;
import com.drarovan.graphics.PixelFormat;

import ar.com.hjg.pngj.PngReaderByte;

class CairoBitmapTest
{
    @Test
    void anA8BitmapWithPaddedRowsIsWrittenRowByRow(@TempDir final Path dir) throws Exception
    {
        Platform.ensureLoaded();
        final CairoBitmap mask = new CairoBitmap(15, 2, PixelFormat.A8);
        final ByteBuffer pixels = mask.getPixels();
        // Each byte of the first stride, padding included, is 0 and each byte of the second is
        // 200, so a row read from the wrong offset would mismatch.
        for (int i = 0; i < 2 * mask.getStride(); i++) {
            pixels.put(i, (byte) (i < mask.getStride() ? 0 : 200));
        }
        final File file = dir.resolve("mask.png").toFile();
        mask.save(file);

        final PngReaderByte reader = new PngReaderByte(file);
        final byte[] row = new byte[15];
        // Scanlines are cut to 15 bytes so only the image's width is compared.
        assertArrayEquals(row, Arrays.copyOf(reader.readRowByte().getScanline(), 15));
        Arrays.fill(row, (byte) 200);
        assertArrayEquals(row, Arrays.copyOf(reader.readRowByte().getScanline(), 15));
        // Ends the read so the reader lets go of the file.
        reader.end();
    }
}
