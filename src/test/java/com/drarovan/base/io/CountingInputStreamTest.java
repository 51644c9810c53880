/*
 * Checks that CountingInputStream adds to its position exactly the bytes each read or skip
 * consumes, starting from an optional initial position. It counts nothing at end of stream and
 * moves the count back on reset to a mark.
 */
package com.drarovan.base.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class CountingInputStreamTest
{
    @Test
    void countsEveryByteReadOnFromTheStartPosition() throws IOException
    {
        final CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[10]), 100);

        in.read();
        in.read(new byte[3]);
        in.read(new byte[8], 2, 4);

        // 100 + 1 + 3 + 4 = 108; the three-argument read counts its length 4, not the array's 8.
        assertEquals(108, in.getPosition());
    }

    @Test
    void skipAndEndOfStreamCountOnlyWhatWasConsumed() throws IOException
    {
        final CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[5]));

        // Only 5 bytes exist, so skip returns 5 and the position follows that return value, not
        // the 50 asked.
        assertEquals(5, in.skip(50));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4]));
        assertEquals(-1, in.read(new byte[4], 0, 4));
        assertEquals(5, in.getPosition());
    }

    @Test
    void resetGoesBackToTheMarkInTheStreamAndInTheCount() throws IOException
    {
        final CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4 }));

        in.read();
        in.mark(4);
        in.read(new byte[2]);
        in.reset();

        // One byte was read before the mark; the two read after it are taken back.
        assertEquals(1, in.getPosition());
        assertEquals(2, in.read());
    }
}
